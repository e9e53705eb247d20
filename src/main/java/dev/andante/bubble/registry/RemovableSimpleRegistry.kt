package dev.andante.bubble.registry

import net.minecraft.class_1937
import net.minecraft.class_2370
import net.minecraft.class_2960
import net.minecraft.class_5321

/**
 * The companion's remove casts a class_2370 to this interface, so that class must implement it at
 * runtime.
 */
interface RemovableSimpleRegistry<T> {
    /**
     * Attempts to remove the specified [value].
     * @return whether the removal was successful
     */
    fun remove(value: T): Boolean

    /**
     * Attempts to remove the specified [key].
     * @return whether the removal was successful
     */
    fun remove(key: class_2960): Boolean

    /**
     * Whether this registry is frozen.
     */
    fun isFrozen(): Boolean

    /**
     * Sets whether this registry is frozen.
     */
    fun setFrozen(frozen: Boolean)

    companion object {
        /**
         * Removes the entry of the given world [key] from the [registry].
         */
        fun <T> remove(registry: class_2370<T>, key: class_5321<class_1937>): Boolean {
            // The unchecked cast throws ClassCastException if the registry lacks this interface;
            // removal goes by the key's class_2960 identifier.
            return (registry as RemovableSimpleRegistry<T>).remove(key.method_29177())
        }
    }
}
