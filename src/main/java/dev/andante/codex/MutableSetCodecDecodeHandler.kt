/*
 * A callback that ignores the partial decode result it receives and adds its stored element to the
 * shared builder of failed elements.
 */
package dev.andante.codex

import com.mojang.serialization.DataResult
import java.util.stream.Stream

internal class MutableSetCodecDecodeHandler<T>(
    private val failed: Stream.Builder<T>,
    private val t: T
) : (DataResult.PartialResult<T>) -> Unit {

    override fun invoke(it: DataResult.PartialResult<T>) {
        failed.add(t)
    }
}
