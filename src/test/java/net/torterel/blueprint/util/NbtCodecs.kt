/*
 * Encode with NbtOps, throwing on failure, or parse to an Optional that is empty on failure.
 */
package net.torterel.blueprint.util

import com.mojang.serialization.Codec
import net.kyori.adventure.nbt.BinaryTag

fun <A> Codec<A>.toNbt(value: A): BinaryTag = encodeStart(NbtOps, value).result().get()
fun <A> Codec<A>.fromNbt(tag: BinaryTag) = parse(NbtOps, tag).result()
