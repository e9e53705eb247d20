/*
 * Checks both set codecs through NbtOps with POSITIVE, a double codec that rejects values not
 * above zero and that Example also uses. The shared fixture [1.0, -2.0] must decode to an error
 * whose partial pair is {1.0} and a list holding -2.0.
 */
package dev.andante.codex

import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import net.torterel.blueprint.util.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

val POSITIVE: Codec<Double> = Codec.DOUBLE.comapFlatMap({ if (it > 0) DataResult.success(it) else DataResult.error { "Not positive: $it" } }, { it })

class SetCodecTest {
    private val codec = SetCodec(POSITIVE)
    // Encoding through POSITIVE never checks the sign, so this list can hold -2.0.
    private val list = codec.toNbt(setOf(1.0, -2.0))

    @Test
    fun `a set round-trips, and a rejected element is handed back as the rest`() {
        assertEquals(setOf(1.0, 2.0), codec.fromNbt(codec.toNbt(setOf(1.0, 2.0))).get())
        val error = codec.decode(NbtOps, list).error().get()
        assertEquals(setOf(1.0), error.partialResult().get().first)
        assertEquals(codec.toNbt(setOf(-2.0)), error.partialResult().get().second)
        assertEquals("Not positive: -2.0", error.message())
    }

    @Test
    fun `the mutable set codec's result accepts a new element`() {
        assertTrue(MutableSetCodec(POSITIVE).decode(NbtOps, list).error().get().partialResult().get().first.add(4.0))
    }
}
