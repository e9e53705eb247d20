/*
 * Functional interface with one method that builds a bubble world of type T from the server, a
 * world registry key and class_5363 options.
 */
package dev.andante.bubble.world

import net.minecraft.class_1937
import net.minecraft.class_5321
import net.minecraft.class_5363
import net.minecraft.server.MinecraftServer

fun interface BubbleWorldFactory<T : IBubbleWorld> {
    fun create(
        server: MinecraftServer,
        worldRegistryKey: class_5321<class_1937>,
        options: class_5363,
    ): T
}
