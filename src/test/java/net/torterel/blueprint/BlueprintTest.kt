/*
 * Tests PropertyValue, its map codec and Waypoint through NbtOps. Each test checks a round trip,
 * then inputs that must fail: a long tag for one value, a float entry in a property map, and a
 * waypoint missing a field or holding a vector of the wrong length.
 */
package net.torterel.blueprint

import net.kyori.adventure.nbt.*
import net.torterel.blueprint.PropertyValue.*
import net.torterel.blueprint.util.*
import org.joml.Vector2f
import org.joml.Vector3d
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class BlueprintTest {
    private val codec = PropertyValue.CODEC

    @Test
    fun `each property value round-trips through its own tag type`() {
        val values = listOf(BoolValue(true), IntValue(5), DoubleValue(0.5), StringValue("5"))
        assertEquals(values, values.map { codec.fromNbt(codec.toNbt(it)).get() })
        // A byte tag decodes as BoolValue, and 7, not only 1, reads as true.
        assertEquals(BoolValue(true), codec.fromNbt(ByteBinaryTag.byteBinaryTag(7)).get())
        assertEquals(listOf("true", "5", "0.5", "\"5\""), values.map { it.display })
        val error = codec.parse(NbtOps, LongBinaryTag.longBinaryTag(1)).error().get().message()
        assertTrue(error.startsWith("Unsupported NBT tag type for PropertyValue: "))
    }

    @Test
    fun `a property map is a compound, and one unsupported value fails it`() {
        val tag = CompoundBinaryTag.builder().putInt("power", 15).putString("name", "gate").build()
        assertEquals(tag, PropertyValue.MAP_CODEC.toNbt(PropertyValue.MAP_CODEC.fromNbt(tag).get()))
        // putFloat returns a new compound and leaves tag unchanged, and the one float entry makes
        // the whole map fail rather than being dropped.
        assertTrue(PropertyValue.MAP_CODEC.fromNbt(tag.putFloat("speed", 1f)).isEmpty)
    }

    @Test
    fun `a waypoint round-trips, and a missing field or a wrong-length vector fails`() {
        val waypoint = Waypoint(Vector3d(1.0, 2.0, 3.0), Vector2f(4f, 5f))
        val tag = Waypoint.CODEC.toNbt(waypoint) as CompoundBinaryTag
        assertEquals(listOf(BinaryTagTypes.DOUBLE, BinaryTagTypes.FLOAT), listOf("position", "rotation").map { tag.getList(it).elementType() })
        assertEquals(waypoint, Waypoint.CODEC.fromNbt(tag).get())
        // remove and put also return new compounds, so each of these lines starts from the full
        // tag.
        assertTrue(Waypoint.CODEC.fromNbt(tag.remove("rotation")).isEmpty)
        assertTrue(Waypoint.CODEC.fromNbt(tag.put("position", tag.get("rotation")!!)).isEmpty)
    }
}
