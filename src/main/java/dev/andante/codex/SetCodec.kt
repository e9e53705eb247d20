/*
 * Encodes a set through the element codec's list codec and decodes a list into an
 * insertion-ordered set. Both codecs share decodeSet, which parses each element on its own and
 * hands each failure, with its raw element, to that codec's handler.
 */
package dev.andante.codex

import com.mojang.datafixers.util.Pair
import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import com.mojang.serialization.DynamicOps
import java.util.stream.Stream

// A set as a list; the elements that fail decoding come back as the rest.
class SetCodec<A>(private val elementCodec: Codec<A>) : Codec<Set<A>> {
    override fun <T> encode(input: Set<A>, ops: DynamicOps<T>, prefix: T) = elementCodec.listOf().encode(input.toList(), ops, prefix)

    override fun <T> decode(ops: DynamicOps<T>, input: T) = decodeSet(elementCodec, ops, input, ::SetCodecDecodeHandler)
}

class MutableSetCodec<A>(private val elementCodec: Codec<A>) : Codec<MutableSet<A>> {
    override fun <T> encode(input: MutableSet<A>, ops: DynamicOps<T>, prefix: T) = SetCodec(elementCodec).encode(input, ops, prefix)

    override fun <T> decode(ops: DynamicOps<T>, input: T) = decodeSet(elementCodec, ops, input, ::MutableSetCodecDecodeHandler)
}

internal fun <A, T> decodeSet(
    elementCodec: Codec<A>, ops: DynamicOps<T>, input: T, handler: (Stream.Builder<T>, T) -> (DataResult.PartialResult<T>) -> Unit,
) = ops.getStream(input).flatMap { stream ->
    val decoded = LinkedHashSet<A>()
    val failed = Stream.builder<T>()
    val errors = ArrayList<String>()
    stream.forEach { t ->
        val element = elementCodec.parse(ops, t)
        element.result().ifPresent { decoded.add(it) }
        element.map { t }.error().ifPresent {
            handler(failed, t)(it)
            errors.add(it.message())
        }
    }
    val pair = Pair<MutableSet<A>, T>(decoded, ops.createList(failed.build()))
    // Duplicates collapse into one set entry; if any element failed, the result is an error
    // joining every message with "; " whose partial pair still holds the decoded set and the
    // failed elements, so [1.0, -2.0] under POSITIVE gives {1.0} and [-2.0], as SetCodecTest
    // checks.
    if (errors.isEmpty()) DataResult.success(pair) else DataResult.error({ errors.joinToString("; ") }, pair)
}
