/*
 * Registers VoidChunkGenerator.CODEC in class_7923.field_41157 under the id bubble:void when the
 * mod starts, where BubbleTest and Example look it up again.
 */
package dev.andante.bubble

import dev.andante.bubble.world.property.VoidChunkGenerator
import net.fabricmc.api.ModInitializer
import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_7923

// The entrypoint named in fabric.mod.json.
class Bubble : ModInitializer {
    override fun onInitialize() {
        class_2378.method_10230(class_7923.field_41157, class_2960("bubble:void"), VoidChunkGenerator.CODEC)
    }
}
