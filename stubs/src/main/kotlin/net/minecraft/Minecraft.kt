// Stand-in for Minecraft's classes, by intermediary name: plain, not the game.
package net.minecraft

import com.mojang.datafixers.util.Pair
import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import java.util.Optional
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor
import java.util.stream.Stream

/**
 * Any string is kept as is here, while Minecraft's class_2960 checks its characters, throwing on
 * bad ones, and gives an id without a colon the minecraft namespace.
 */
data class class_2960(private val id: String) {
    override fun toString() = id
}

data class class_5321<T>(private val id: class_2960) {
    fun method_29177() = id
}

class class_6880<T>(val key: class_5321<T>, val value: T? = null)

interface class_2378<T> {
    fun method_10272(key: class_5321<T>, value: T): class_6880<T>
    fun method_40264(key: class_5321<T>): Optional<class_6880<T>>

    companion object {
        fun <V, T : V> method_10230(registry: class_2378<V>, id: class_2960, entry: T) = entry.also { registry.method_10272(class_5321(id), it) }
    }
}

class class_2370<T> : class_2378<T> {
    private val field_11109 = HashMap<class_2960, class_6880<T>>()
    private val field_25067 = HashMap<class_5321<T>, class_6880<T>>()
    private val field_36463 = HashMap<T, class_6880<T>>()
    private var field_36462 = false

    /**
     * Adding overwrites an existing key and ignores field_36462, while Minecraft's class_2370
     * throws on a duplicate key or once field_36462 is set.
     */
    override fun method_10272(key: class_5321<T>, value: T) = class_6880(key, value).also {
        field_11109[key.method_29177()] = it
        field_25067[key] = it
        field_36463[value] = it
    }

    override fun method_40264(key: class_5321<T>) = Optional.ofNullable(field_25067[key])
}

object class_7923 {
    val field_41157: class_2378<Codec<out class_2794>> = class_2370()
}

class class_1959 {
    companion object {
        val field_24677 = Codec.STRING.comapFlatMap<class_6880<class_1959>>(
            { DataResult.success(class_6880(class_5321(class_2960(it)))) },
            { it.key.method_29177().toString() },
        )
    }
}

object class_1972 {
    val field_9473 = class_5321<class_1959>(class_2960("minecraft:the_void"))
}

class class_1992(biome: class_6880<class_1959>)

class class_4966(bottomY: Int, states: Array<class_2680>)

class class_6012<E>(val entries: List<E>) {
    companion object {
        fun <E> method_34990() = class_6012<E>(listOf())
    }
}

class class_7869 {
    companion object {
        fun method_46703(config: class_7138, seed: Long, biomeSource: class_1992, structureSets: Stream<class_6880<class_7059>>) =
            class_7869()
    }
}

abstract class class_2794(protected val field_12761: class_1992) {
    abstract fun method_28506(): Codec<out class_2794>
    abstract fun method_12108(region: class_3233, seed: Long, config: class_7138, world: class_4543, structureAccessor: class_5138, chunk: class_2791, step: class_2893.class_2894)
    abstract fun method_16130(world: class_5281, accessor: class_5138, chunk: class_2791)
    abstract fun method_12110(region: class_3233, structures: class_5138, config: class_7138, chunk: class_2791)
    abstract fun method_12107(region: class_3233)
    abstract fun method_12104(): Int
    abstract fun method_16398(): Int
    abstract fun method_33730(): Int
    abstract fun method_16397(x: Int, z: Int, heightmap: class_2902.class_2903, world: class_5539, config: class_7138): Int
    abstract fun method_26261(x: Int, z: Int, world: class_5539, config: class_7138): class_4966
    abstract fun method_40450(list: List<String>, config: class_7138, pos: class_2338)
    abstract fun method_12102(world: class_5281, chunk: class_2791, structureAccessor: class_5138)
    abstract fun method_12088(executor: Executor, blender: class_6748, config: class_7138, structureAccessor: class_5138, chunk: class_2791): CompletableFuture<class_2791>
    abstract fun method_16129(registryManager: class_5455, placementCalculator: class_7869, structureAccessor: class_5138, chunk: class_2791, structureTemplateManager: class_3485)
    abstract fun method_12103(world: class_3218, structures: class_6885<class_3195>, center: class_2338, radius: Int, skipReferencedStructures: Boolean): Pair<class_2338, class_6880<class_3195>>?
    abstract fun method_12113(biome: class_6880<class_1959>, accessor: class_5138, group: class_1311, pos: class_2338): class_6012<class_5483.class_1964>
    abstract fun method_46696(structureSetRegistry: class_7225<class_7059>, noiseConfig: class_7138, seed: Long): class_7869
}

class class_5219 {
    fun method_27859() = class_5268()
}

class class_5268

open class class_27(saveProperties: class_5219, worldProperties: class_5268) {
    /**
     * Getters throw NotImplementedError here, whereas Minecraft's class_27 reads them from the
     * properties it wraps; like these, its setters change nothing.
     */
    open fun method_146(): class_1928 = TODO()
    open fun method_29035(timeOfDay: Long) {}
    open fun method_217(): Long = TODO()
    open fun method_167(time: Int) {}
    open fun method_155(): Int = TODO()
    open fun method_157(raining: Boolean) {}
    open fun method_156(): Boolean = TODO()
    open fun method_164(time: Int) {}
    open fun method_190(): Int = TODO()
    open fun method_147(thundering: Boolean) {}
    open fun method_203(): Boolean = TODO()
    open fun method_173(time: Int) {}
    open fun method_145(): Int = TODO()
    open fun method_207(): class_1267 = TODO()
}

enum class class_1267 { field_5802 }

interface class_3949 {
    fun method_17669(spawnPos: class_1923)
    fun method_17670(pos: class_1923, status: class_2806?)
    fun method_17675()
    fun method_17671()
}

class class_1928
class class_2893 { class class_2894 }
class class_2902 { class class_2903 }
class class_5483 { class class_1964 }
class class_1311
class class_1923
class class_1937
class class_2338
class class_2680
class class_2791
class class_2806
class class_3195
class class_3218
class class_3233
class class_3485
class class_4543
class class_5138
class class_5281
class class_5363
class class_5455
class class_5539
class class_6748
class class_6885<T>
class class_7059
class class_7138
class class_7225<T>
