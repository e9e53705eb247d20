/*
 * Represents a typed property value (int, double, string or boolean) and converts it to and from
 * NBT tags. Decoding converts any dynamic input into NbtOps form and picks the variant from the
 * tag's type. Encoding wraps the held value in the matching tag. MAP_CODEC applies this per entry
 * to maps keyed by strings.
 */
package net.torterel.blueprint

import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import com.mojang.serialization.Dynamic
import net.kyori.adventure.nbt.ByteBinaryTag
import net.kyori.adventure.nbt.DoubleBinaryTag
import net.kyori.adventure.nbt.IntBinaryTag
import net.kyori.adventure.nbt.StringBinaryTag
import net.torterel.blueprint.util.NbtOps

/**
 * Being sealed, these four classes are the only variants, so the encoder's when needs no else
 * branch.
 */
sealed interface PropertyValue {
    /**
     * Text form for showing the value: IntValue(5) shows 5, while StringValue("a") shows the text
     * "a" with its quotes.
     */
    val display: String

    @JvmInline
    value class IntValue(val value: Int) : PropertyValue {
        override val display: String get() = value.toString()
    }

    @JvmInline
    value class DoubleValue(val value: Double) : PropertyValue {
        /**
         * Decoding accepts only double tags, so a float, long or short tag is not widened and ends
         * in the error branch.
         */
        override val display: String get() = value.toString()
    }

    @JvmInline
    value class StringValue(val value: String) : PropertyValue {
        override val display: String get() = "\"$value\""
    }

    /**
     * Stored as a byte tag, and any nonzero byte decodes as true, so a byte 2 decodes to true and
     * encodes again as 1.
     */
    @JvmInline
    value class BoolValue(val value: Boolean) : PropertyValue {
        override val display: String get() = value.toString()
    }

    companion object {
        /**
         * Encodes property values as NBT tags: booleans as bytes, then ints, doubles and strings.
         */
        val CODEC: Codec<PropertyValue> = Codec.PASSTHROUGH.comapFlatMap<PropertyValue>(
            { dynamic: Dynamic<*> ->
                when (val tag = dynamic.convert(NbtOps).value) {
                    is ByteBinaryTag -> DataResult.success<PropertyValue>(BoolValue(tag.value().toInt() != 0))
                    is IntBinaryTag -> DataResult.success<PropertyValue>(IntValue(tag.value()))
                    is DoubleBinaryTag -> DataResult.success<PropertyValue>(DoubleValue(tag.value()))
                    is StringBinaryTag -> DataResult.success<PropertyValue>(StringValue(tag.value()))
                    else -> DataResult.error<PropertyValue> { "Unsupported NBT tag type for PropertyValue: ${tag::class.simpleName}" }
                }
            },
            { value: PropertyValue ->
                when (value) {
                    is BoolValue -> Dynamic(NbtOps, ByteBinaryTag.byteBinaryTag((if (value.value) 1 else 0).toByte()))
                    is IntValue -> Dynamic(NbtOps, IntBinaryTag.intBinaryTag(value.value))
                    is DoubleValue -> Dynamic(NbtOps, DoubleBinaryTag.doubleBinaryTag(value.value))
                    is StringValue -> Dynamic(NbtOps, StringBinaryTag.stringBinaryTag(value.value))
                }
            }
        )

        /**
         * Each entry's value goes through CODEC, so an entry with an unsupported tag type gives
         * that error.
         */
        val MAP_CODEC: Codec<Map<String, PropertyValue>> = Codec.unboundedMap(Codec.STRING, CODEC)
    }
}
