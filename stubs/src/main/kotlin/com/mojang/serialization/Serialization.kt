// Stand-in for DataFixerUpper's serialization API.
package com.mojang.serialization

import com.mojang.datafixers.util.Pair
import com.mojang.serialization.codecs.RecordCodecBuilder
import java.util.Optional
import java.util.stream.Stream

interface DynamicOps<T> {
    fun empty(): T
    fun createNumeric(i: Number): T
    fun getNumberValue(input: T): DataResult<Number>
    fun createString(value: String): T
    fun getStringValue(input: T): DataResult<String>
    fun createList(input: Stream<T>): T
    fun getStream(input: T): DataResult<Stream<T>>
    fun createMap(map: Stream<Pair<T, T>>): T
    fun getMapValues(input: T): DataResult<Stream<Pair<T, T>>>
    fun <U> convertTo(outOps: DynamicOps<U>, input: T): U
}

class Dynamic<T>(val ops: DynamicOps<T>, val value: T) {
    fun <U> convert(outOps: DynamicOps<U>) = Dynamic(outOps, ops.convertTo(outOps, value))
}

class DataResult<out R> private constructor(private val value: R?, private val error: PartialResult<R>?) {
    class PartialResult<out R>(private val message: String, private val partial: R?) {
        fun message() = message
        fun partialResult() = Optional.ofNullable(partial)
    }

    fun result() = Optional.ofNullable(value)
    fun error(): Optional<out PartialResult<R>> = Optional.ofNullable(error)

    /**
     * On an error, map and flatMap drop the partial result in this stub, unlike DataFixerUpper,
     * which carries the partial value through the function.
     */
    fun <R2> map(function: (R) -> R2): DataResult<R2> = value?.let { success(function(it)) } ?: withoutPartial()
    fun <R2> flatMap(function: (R) -> DataResult<R2>): DataResult<R2> = value?.let(function) ?: withoutPartial()
    private fun <R2> withoutPartial() = DataResult<R2>(null, error?.let { PartialResult(it.message(), null) })

    companion object {
        fun <R> success(result: R) = DataResult(result, null)
        fun <R> error(message: () -> String) = DataResult<R>(null, PartialResult(message(), null))
        fun <R> error(message: () -> String, partialResult: R) = DataResult(null, PartialResult(message(), partialResult))

        // all stops at the first error and keeps no partial list, so listOf and unboundedMap fail
        // whole here, while DataFixerUpper's list and map codecs return the decoded elements as a
        // partial result beside the errors.
        internal fun <R> all(results: List<DataResult<R>>): DataResult<List<R>> =
            results.firstOrNull { it.error != null }?.withoutPartial() ?: success(results.map { it.value!! })
    }
}

class MapCodec<A>(private val name: String, private val codec: Codec<A>) {
    fun <O> forGetter(getter: (O) -> A) = RecordCodecBuilder(name, codec, getter)
}

@Suppress("UNCHECKED_CAST")
internal class CodecOf<A>(private val write: DynamicOps<Any?>.(A) -> DataResult<Any?>, private val read: DynamicOps<Any?>.(Any?) -> DataResult<A>) : Codec<A> {
    /**
     * The prefix is ignored here, while DataFixerUpper's codecs merge what they write into it.
     */
    override fun <T> encode(input: A, ops: DynamicOps<T>, prefix: T) = (ops as DynamicOps<Any?>).write(input) as DataResult<T>
    override fun <T> decode(ops: DynamicOps<T>, input: T) = (ops as DynamicOps<Any?>).read(input).map { Pair(it, ops.empty()) }
}

interface Codec<A> {
    fun <T> encode(input: A, ops: DynamicOps<T>, prefix: T): DataResult<T>
    fun <T> decode(ops: DynamicOps<T>, input: T): DataResult<Pair<A, T>>

    fun <T> encodeStart(ops: DynamicOps<T>, input: A) = encode(input, ops, ops.empty())
    fun <T> parse(ops: DynamicOps<T>, input: T) = decode(ops, input).map { it.first }
    fun stable() = this
    fun fieldOf(name: String) = MapCodec(name, this)

    fun <S> comapFlatMap(to: (A) -> DataResult<S>, from: (S) -> A): Codec<S> = CodecOf({ encodeStart(this, from(it)) }, { parse(this, it).flatMap(to) })

    fun listOf(): Codec<List<A>> = CodecOf(
        { list -> DataResult.all(list.map { encodeStart(this, it) }).map { createList(it.stream()) } },
        { input -> getStream(input).flatMap { stream -> DataResult.all(stream.map { parse(this, it) }.toList()) } },
    )

    companion object {
        private fun <N : Number> numeric(read: (Number) -> N): Codec<N> = CodecOf({ DataResult.success(createNumeric(it)) }, { getNumberValue(it).map(read) })
        val DOUBLE = numeric(Number::toDouble)
        val FLOAT = numeric(Number::toFloat)
        val STRING: Codec<String> = CodecOf({ DataResult.success(createString(it)) }, { getStringValue(it) })
        val PASSTHROUGH: Codec<Dynamic<*>> = CodecOf({ DataResult.success(it.convert(this).value) }, { DataResult.success(Dynamic(this, it)) })

        fun <K, V> unboundedMap(keyCodec: Codec<K>, elementCodec: Codec<V>): Codec<Map<K, V>> = CodecOf(
            { map ->
                DataResult.all(map.map { (key, value) -> keyCodec.encodeStart(this, key).flatMap { k -> elementCodec.encodeStart(this, value).map { k to it } } })
                    .map { createMap(it.stream()) }
            },
            { input ->
                getMapValues(input).flatMap { entries ->
                    DataResult.all(entries.map { keyCodec.parse(this, it.first).flatMap { k -> elementCodec.parse(this, it.second).map { v -> k to v } } }.toList())
                        .map { it.toMap() }
                }
            },
        )
    }
}
