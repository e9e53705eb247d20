/*
 * Lets codecs read and write adventure-nbt BinaryTag trees. Each create method builds the matching
 * tag, and each get method checks the tag's class and otherwise returns an error naming the tag.
 * convertTo walks a tag tree recursively into another DynamicOps, turning end tags and any tag
 * type it does not handle into that ops' empty value.
 */
package net.torterel.blueprint.util

import com.mojang.datafixers.util.Pair
import com.mojang.serialization.DataResult
import com.mojang.serialization.DynamicOps
import java.util.stream.Stream
import net.kyori.adventure.nbt.*

// Dynamic ops over adventure-nbt tags; a number keeps its tag type.
object NbtOps : DynamicOps<BinaryTag> {
    override fun empty(): BinaryTag = EndBinaryTag.endBinaryTag()

    override fun createNumeric(i: Number): BinaryTag = when (i) {
        is Byte -> ByteBinaryTag.byteBinaryTag(i)
        is Short -> ShortBinaryTag.shortBinaryTag(i)
        is Int -> IntBinaryTag.intBinaryTag(i)
        is Long -> LongBinaryTag.longBinaryTag(i)
        is Float -> FloatBinaryTag.floatBinaryTag(i)
        else -> DoubleBinaryTag.doubleBinaryTag(i.toDouble())
    }

    override fun getNumberValue(input: BinaryTag) = number(input)?.let { DataResult.success(it) } ?: DataResult.error { "Not a number: $input" }

    private fun number(input: BinaryTag): Number? = when (input) {
        is ByteBinaryTag -> input.value()
        is ShortBinaryTag -> input.value()
        is IntBinaryTag -> input.value()
        is LongBinaryTag -> input.value()
        is FloatBinaryTag -> input.value()
        is DoubleBinaryTag -> input.value()
        else -> null
    }

    override fun createString(value: String): BinaryTag = StringBinaryTag.stringBinaryTag(value)

    override fun getStringValue(input: BinaryTag) =
        if (input is StringBinaryTag) DataResult.success(input.value()) else DataResult.error { "Not a string: $input" }

    override fun createList(input: Stream<BinaryTag>): BinaryTag = ListBinaryTag.from(input.toList())

    override fun getStream(input: BinaryTag) =
        if (input is ListBinaryTag) DataResult.success(input.stream()) else DataResult.error { "Not a list: $input" }

    override fun createMap(map: Stream<Pair<BinaryTag, BinaryTag>>): BinaryTag =
        CompoundBinaryTag.builder().apply { map.forEach { put((it.first as StringBinaryTag).value(), it.second) } }.build()

    override fun getMapValues(input: BinaryTag) =
        if (input is CompoundBinaryTag) DataResult.success(input.keySet().stream().map { createString(it) to input.get(it)!! })
        else DataResult.error { "Not a compound: $input" }

    override fun <U> convertTo(outOps: DynamicOps<U>, input: BinaryTag): U = when (input) {
        is NumberBinaryTag -> outOps.createNumeric(number(input)!!)
        is StringBinaryTag -> outOps.createString(input.value())
        is ListBinaryTag -> outOps.createList(input.stream().map { convertTo(outOps, it) })
        is CompoundBinaryTag -> outOps.createMap(input.keySet().stream().map { outOps.createString(it) to convertTo(outOps, input.get(it)!!) })
        else -> outOps.empty()
    }
}
