/*
 * Tests that the initializer registers the void generator's codec, that VoidChunkGenerator
 * produces nothing and encodes only its biome id, and that DefaultedLevelProperties ignores its
 * setters. Inputs are built straight from the class_* constructors.
 */
package dev.andante.bubble

import dev.andante.bubble.world.property.*
import dev.andante.bubble.world.property.VoidChunkGenerator.Companion.CODEC
import net.kyori.adventure.nbt.CompoundBinaryTag
import net.minecraft.*
import net.torterel.blueprint.util.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class BubbleTest {
    @Test
    fun `the initializer registers the void generator's codec as bubble void`() {
        Bubble().onInitialize()
        assertSame(CODEC, class_7923.field_41157.method_40264(class_5321(class_2960("bubble:void"))).get().value)
    }

    @Test
    fun `the void generator generates nothing, and its codec keeps the biome alone`() {
        val chunk = class_2791()
        with(VoidChunkGenerator(class_2370<class_1959>().apply { method_10272(class_1972.field_9473, class_1959()) })) {
            // The executor fails the test if it is ever run, so method_12088 must return the chunk
            // in an already completed future; getNow(null) would give null otherwise.
            assertSame(chunk, method_12088({ fail() }, class_6748(), class_7138(), class_5138(), chunk).getNow(null))
            // method_16397 is given x 1 and z 2 and still returns 0, like the other three getters.
            assertEquals(listOf(0, 0, 0, 0), listOf(method_12104(), method_16398(), method_33730(), method_16397(1, 2, class_2902.class_2903(), class_5539(), class_7138())))
            assertNull(method_12103(class_3218(), class_6885(), class_2338(), 1, false))
            assertTrue(method_12113(class_6880(class_1972.field_9473), class_5138(), class_1311(), class_2338()).entries.isEmpty())
            val tag = CODEC.toNbt(this)
            assertEquals(CompoundBinaryTag.builder().putString("biome", "minecraft:the_void").build(), tag)
            assertEquals(tag, CODEC.toNbt(CODEC.fromNbt(tag).get()))
        }
        // A registry without class_1972.field_9473 makes the constructor throw
        // IllegalArgumentException naming that id.
        assertEquals("Could not fetch biome minecraft:the_void", assertThrows<IllegalArgumentException> { VoidChunkGenerator(class_2370()) }.message)
    }

    @Test
    fun `defaulted level properties keep noon, clear weather and their own game rules`() {
        val save = class_5219()
        with(DefaultedLevelProperties(save)) {
            method_29035(1L)
            method_167(1)
            method_157(true)
            method_164(1)
            method_147(true)
            method_173(1)
            // After each setter is called with 1 or true, the getters still read 6000, zeros and
            // false.
            assertEquals(listOf(6000L, 0, 0, 0, false, false), listOf(method_217(), method_155(), method_190(), method_145(), method_156(), method_203()))
            assertSame(class_1267.field_5802, method_207())
            assertSame(method_146(), method_146())
            // method_146 gives one object per instance, while a second instance over the same save
            // gets its own.
            assertNotSame(method_146(), DefaultedLevelProperties(save).method_146())
        }
    }
}
