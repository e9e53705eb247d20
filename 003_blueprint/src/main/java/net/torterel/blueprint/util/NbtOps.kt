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
        is Int -> IntBinaryTag.intBinaryTag(i)
        is Float -> FloatBinaryTag.floatBinaryTag(i)
        else -> DoubleBinaryTag.doubleBinaryTag(i.toDouble())
    }

    override fun getNumberValue(input: BinaryTag): DataResult<Number> = when (input) {
        is ByteBinaryTag -> DataResult.success(input.value())
        is IntBinaryTag -> DataResult.success(input.value())
        is FloatBinaryTag -> DataResult.success(input.value())
        is NumberBinaryTag -> DataResult.success(input.doubleValue())
        else -> DataResult.error { "Not a number: $input" }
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
        if (input is CompoundBinaryTag) DataResult.success(input.keySet().stream().map { Pair(createString(it), input.get(it)!!) })
        else DataResult.error { "Not a compound: $input" }

    override fun <U> convertTo(outOps: DynamicOps<U>, input: BinaryTag): U = when (input) {
        is NumberBinaryTag -> outOps.createNumeric(getNumberValue(input).result().get())
        is StringBinaryTag -> outOps.createString(input.value())
        is ListBinaryTag -> outOps.createList(input.stream().map { convertTo(outOps, it) })
        is CompoundBinaryTag -> outOps.createMap(input.keySet().stream().map { outOps.createString(it) to convertTo(outOps, input.get(it)!!) })
        else -> outOps.empty()
    }
}
