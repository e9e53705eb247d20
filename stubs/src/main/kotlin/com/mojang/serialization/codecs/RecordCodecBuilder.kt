// Stand-in for DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs

import com.mojang.datafixers.util.Pair
import com.mojang.serialization.Codec
import com.mojang.serialization.CodecOf
import com.mojang.serialization.DataResult
import com.mojang.serialization.DynamicOps

class RecordCodecBuilder<O, F>(private val name: String, private val codec: Codec<F>, private val getter: (O) -> F) {
    private fun encode(ops: DynamicOps<Any?>, input: O) = codec.encodeStart(ops, getter(input)).map { Pair(ops.createString(name), it) }
    private fun decode(ops: DynamicOps<Any?>, input: Any?) = ops.getMapValues(input).flatMap { entries ->
        entries.toList().firstOrNull { it.first == ops.createString(name) }?.let { codec.parse(ops, it.second) } ?: DataResult.error { "No key $name in $input" }
    }

    class Instance<O> {
        fun <F> stable(function: F) = function
        fun <F1> group(f1: RecordCodecBuilder<O, F1>) = P1(f1)
        fun <F1, F2> group(f1: RecordCodecBuilder<O, F1>, f2: RecordCodecBuilder<O, F2>) = P2(f1, f2)
    }

    class P1<O, F1>(private val f1: RecordCodecBuilder<O, F1>) {
        fun apply(instance: Instance<O>, function: (F1) -> O) = record(listOf(f1)) { f1.decode(this, it).map(function) }
    }

    class P2<O, F1, F2>(private val f1: RecordCodecBuilder<O, F1>, private val f2: RecordCodecBuilder<O, F2>) {
        fun apply(instance: Instance<O>, function: (F1, F2) -> O) =
            record(listOf(f1, f2)) { input -> f1.decode(this, input).flatMap { a -> f2.decode(this, input).map { function(a, it) } } }
    }

    companion object {
        fun <O> create(builder: (Instance<O>) -> Codec<O>) = builder(Instance())

        /**
         * Encoding builds a new map and ignores the prefix, unlike DataFixerUpper, whose record
         * codecs add their fields to it.
         */
        private fun <O> record(fields: List<RecordCodecBuilder<O, *>>, read: DynamicOps<Any?>.(Any?) -> DataResult<O>): Codec<O> =
            CodecOf({ input -> DataResult.all(fields.map { it.encode(this, input) }).map { createMap(it.stream()) } }, read)
    }
}
