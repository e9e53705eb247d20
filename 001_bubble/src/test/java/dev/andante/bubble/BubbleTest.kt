package dev.andante.bubble

import dev.andante.bubble.world.property.*
import dev.andante.bubble.world.property.VoidChunkGenerator.Companion.CODEC
import java.util.concurrent.Executor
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
        val biomes = class_2370<class_1959>().apply { method_10272(class_1972.field_9473, class_1959()) }
        val generator = VoidChunkGenerator(biomes)
        val chunk = class_2791()
        assertSame(chunk, generator.method_12088(Executor { fail() }, class_6748(), class_7138(), class_5138(), chunk).getNow(null))
        with(generator) { assertEquals(listOf(0, 0, 0), listOf(method_12104(), method_16398(), method_33730())) }
        assertNull(generator.method_12103(class_3218(), class_6885(), class_2338(), 1, false))
        val tag = CODEC.toNbt(generator)
        assertEquals(CompoundBinaryTag.builder().putString("biome", "minecraft:the_void").build(), tag)
        assertEquals(tag, CODEC.toNbt(CODEC.fromNbt(tag).get()))
        assertEquals("Could not fetch biome minecraft:the_void", assertThrows<IllegalArgumentException> { VoidChunkGenerator(class_2370()) }.message)
    }

    @Test
    fun `defaulted level properties keep noon, clear weather and their own game rules`() {
        val save = class_5219()
        with(DefaultedLevelProperties(save)) {
            method_29035(100L)
            method_167(100)
            method_157(true)
            method_164(100)
            method_147(true)
            method_173(100)
            assertEquals(listOf(6000L, 0, 0, 0, false, false), listOf(method_217(), method_155(), method_190(), method_145(), method_156(), method_203()))
            assertSame(class_1267.field_5802, method_207())
            assertSame(method_146(), method_146())
            assertNotSame(method_146(), DefaultedLevelProperties(save).method_146())
        }
    }
}
