package dev.andante.codex

import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import net.kyori.adventure.nbt.DoubleBinaryTag.doubleBinaryTag
import net.kyori.adventure.nbt.ListBinaryTag
import net.torterel.blueprint.util.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

// Rejects numbers that are not positive; the example uses it too.
val POSITIVE: Codec<Double> = Codec.DOUBLE.comapFlatMap({ if (it > 0) DataResult.success(it) else DataResult.error { "Not positive: $it" } }, { it })

class SetCodecTest {
    private val list = ListBinaryTag.from(listOf(doubleBinaryTag(1.0), doubleBinaryTag(-2.0)))

    @Test
    fun `a set round-trips, and a rejected element is handed back as the rest`() {
        val codec = SetCodec(POSITIVE)
        assertEquals(setOf(1.0, 2.0), codec.fromNbt(codec.toNbt(setOf(1.0, 2.0))).get())
        val error = codec.decode(NbtOps, list).error().get()
        assertEquals(setOf(1.0), error.partialResult().get().first)
        assertEquals(ListBinaryTag.from(listOf(doubleBinaryTag(-2.0))), error.partialResult().get().second)
        assertEquals("Not positive: -2.0", error.message())
    }

    @Test
    fun `the mutable set codec's result accepts a new element`() {
        assertTrue(MutableSetCodec(POSITIVE).decode(NbtOps, list).error().get().partialResult().get().first.add(4.0))
    }
}
