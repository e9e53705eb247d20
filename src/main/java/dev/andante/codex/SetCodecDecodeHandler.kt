/*
 * When invoked with a partial decode result, it discards that result and adds its captured element
 * to the builder of failed elements.
 */
package dev.andante.codex

import com.mojang.serialization.DataResult
import java.util.stream.Stream

internal class SetCodecDecodeHandler<T>(
    private val failed: Stream.Builder<T>,
    private val t: T
) : (DataResult.PartialResult<T>) -> Unit {
    override fun invoke(it: DataResult.PartialResult<T>) {
        failed.add(t)
    }
}
