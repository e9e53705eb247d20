/*
 * Produces a world with nothing in it: the content hooks of the class_2794 superclass have empty
 * bodies, and the numeric queries answer 0. The only state is one biome holder. It is handed to
 * the superclass wrapped in class_1992 and written by CODEC as the single "biome" field, so a
 * saved generator decodes back through the primary constructor. The secondary constructor lets
 * callers name the biome by registry key instead of supplying a holder.
 */
package dev.andante.bubble.world.property

import com.mojang.datafixers.util.Pair
import com.mojang.serialization.Codec
import com.mojang.serialization.codecs.RecordCodecBuilder

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor
import java.util.stream.Stream

import net.minecraft.class_1311
import net.minecraft.class_1959
import net.minecraft.class_1972
import net.minecraft.class_1992
import net.minecraft.class_2338
import net.minecraft.class_2378
import net.minecraft.class_2680
import net.minecraft.class_2791
import net.minecraft.class_2794
import net.minecraft.class_2893
import net.minecraft.class_2902
import net.minecraft.class_3195
import net.minecraft.class_3218
import net.minecraft.class_3233
import net.minecraft.class_3485
import net.minecraft.class_4543
import net.minecraft.class_4966
import net.minecraft.class_5138
import net.minecraft.class_5281
import net.minecraft.class_5321
import net.minecraft.class_5455
import net.minecraft.class_5483
import net.minecraft.class_5539
import net.minecraft.class_6012
import net.minecraft.class_6748
import net.minecraft.class_6880
import net.minecraft.class_6885
import net.minecraft.class_7059
import net.minecraft.class_7138
import net.minecraft.class_7225
import net.minecraft.class_7869

/**
 * Just a chunk generator that generates nothing.
 */
class VoidChunkGenerator(
    private val biome: class_6880<class_1959>,
) : class_2794(class_1992(biome)) {
    /**
     * Resolves the key through method_40264 on the given registry. If the lookup finds nothing,
     * construction fails with an IllegalArgumentException that names the key's identifier, so a
     * missing biome never yields a generator.
     */
    constructor(registry: class_2378<class_1959>, biome: class_5321<class_1959> = class_1972.field_9473) : this(
        registry.method_40264(biome).orElseThrow { IllegalArgumentException("Could not fetch biome ${biome.method_29177()}") }
    )

    companion object {
        // One shared instance reused by every method_26261 call, built from 0 and an empty
        // class_2680 array so it holds no block states.
        private val EMPTY_SAMPLE = class_4966(0, emptyArray<class_2680>())

        // Encodes only the biome, through the class_1959.field_24677 codec. Decoding passes the
        // read holder straight to the primary constructor, so no registry lookup happens.
        val CODEC: Codec<VoidChunkGenerator> = RecordCodecBuilder.create { instance: RecordCodecBuilder.Instance<VoidChunkGenerator> ->
            instance.group(
                class_1959.field_24677.stable().fieldOf("biome").forGetter(VoidChunkGenerator::biome),
            ).apply(instance, instance.stable(::VoidChunkGenerator))
        }
    }

    /**
     * Ties this generator's serialization to the single-field CODEC above.
     */
    override fun method_28506(): Codec<out class_2794> {
        return CODEC
    }

    /**
     * Like the other empty-bodied overrides below, this leaves the chunk and region unchanged.
     */
    override fun method_12108(
        region: class_3233, seed: Long, config: class_7138, world: class_4543,
        structureAccessor: class_5138, chunk: class_2791, step: class_2893.class_2894,
    ) {

    }

    override fun method_16130(world: class_5281, accessor: class_5138, chunk: class_2791) {

    }

    override fun method_12110(
        region: class_3233, structures: class_5138, config: class_7138,
        chunk: class_2791,
    ) {

    }

    override fun method_12107(region: class_3233) {

    }

    override fun method_12104(): Int {
        return 0
    }

    override fun method_16398(): Int {
        return 0
    }

    override fun method_33730(): Int {
        return 0
    }

    /**
     * Gives 0 for every column, heightmap type and world.
     */
    override fun method_16397(x: Int, z: Int, heightmap: class_2902.class_2903, world: class_5539, config: class_7138): Int {
        return 0
    }

    override fun method_26261(
        x: Int, z: Int, world: class_5539, config: class_7138,
    ): class_4966 {
        return EMPTY_SAMPLE
    }

    override fun method_40450(list: List<String>, config: class_7138, pos: class_2338) {

    }

    override fun method_12102(world: class_5281, chunk: class_2791, structureAccessor: class_5138) {

    }

    override fun method_12088(
        executor: Executor,
        blender: class_6748,
        config: class_7138,
        structureAccessor: class_5138,
        chunk: class_2791,
    ): CompletableFuture<class_2791> {
        // Hands the chunk back unchanged in an already completed future, so no task is submitted
        // to executor.
        return CompletableFuture.completedFuture(chunk)
    }

    override fun method_16129(
        registryManager: class_5455,
        placementCalculator: class_7869,
        structureAccessor: class_5138,
        chunk: class_2791,
        structureTemplateManager: class_3485,
    ) {

    }

    override fun method_12103(
        world: class_3218,
        structures: class_6885<class_3195>,
        center: class_2338,
        radius: Int,
        skipReferencedStructures: Boolean,
    ): Pair<class_2338, class_6880<class_3195>>? {
        // Returns null for any structure set, center and radius, so callers never get a position.
        return null
    }

    override fun method_12113(
        biome: class_6880<class_1959>,
        accessor: class_5138,
        group: class_1311,
        pos: class_2338,
    ): class_6012<class_5483.class_1964> {
        return class_6012.method_34990()
    }

    override fun method_46696(
        structureSetRegistry: class_7225<class_7059>,
        noiseConfig: class_7138,
        seed: Long,
    ): class_7869 {
        // Ignores structureSetRegistry and passes an empty stream, so the calculator is built with
        // no structure sets, only the inherited field_12761, the noise config and the seed.
        return class_7869.method_46703(noiseConfig, seed, field_12761, Stream.empty())
    }
}
