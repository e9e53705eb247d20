package net.torterel.blueprint.util

import com.mojang.datafixers.util.Pair
import com.mojang.serialization.DataResult
import com.mojang.serialization.DynamicOps
import java.util.stream.Stream
import net.kyori.adventure.nbt.*

// Dynamic ops over adventure-nbt tags; a float is written as a float tag, any other number as a double.
object NbtOps : DynamicOps<BinaryTag> {
    override fun empty(): BinaryTag = EndBinaryTag.endBinaryTag()

    override fun createNumeric(i: Number): BinaryTag =
        if (i is Float) FloatBinaryTag.floatBinaryTag(i) else DoubleBinaryTag.doubleBinaryTag(i.toDouble())

    override fun getNumberValue(input: BinaryTag) =
        if (input is NumberBinaryTag) DataResult.success<Number>(input.doubleValue()) else DataResult.error { "Not a number: $input" }

    override fun createString(value: String): BinaryTag = StringBinaryTag.stringBinaryTag(value)

    override fun getStringValue(input: BinaryTag) =
        if (input is StringBinaryTag) DataResult.success(input.value()) else DataResult.error { "Not a string: $input" }

    override fun createList(input: Stream<BinaryTag>): BinaryTag = ListBinaryTag.from(input.toList())

    override fun getStream(input: BinaryTag) =
        if (input is ListBinaryTag) DataResult.success(input.stream()) else DataResult.error { "Not a list: $input" }

    override fun createMap(map: Stream<Pair<BinaryTag, BinaryTag>>): BinaryTag =
        CompoundBinaryTag.builder().apply { map.forEach { put((it.first as StringBinaryTag).value(), it.second) } }.build()

    override fun getMapValues(input: BinaryTag) =
        if (input is CompoundBinaryTag) DataResult.success(input.keySet().stream().map { Pair(createString(it), input.get(it)!!) })
        else DataResult.error { "Not a compound: $input" }
}
