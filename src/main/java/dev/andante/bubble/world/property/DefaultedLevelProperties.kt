package dev.andante.bubble.world.property

import net.minecraft.class_1267
import net.minecraft.class_1928
import net.minecraft.class_27
import net.minecraft.class_5219

/**
 * Level properties with default game rules, a fixed time of day and clear weather.
 */
class DefaultedLevelProperties(saveProperties: class_5219) : class_27(saveProperties, saveProperties.method_27859()) {
    /**
     * A fresh instance per object; rules read or changed through method_146 stay here, apart from
     * saveProperties.
     */
    private val gameRules = class_1928()

    // Returns default game rules instead of the saved ones
    override fun method_146(): class_1928 {
        return this.gameRules
    }

    override fun method_29035(timeOfDay: Long) {
        // NO-OP for the cycle to halt
    }

    /**
     * Paired with the ignored setter above, time of day stays 6000 whatever the server writes.
     */
    override fun method_217(): Long {
        // fixed at noon
        return 6000L
    }

    override fun method_167(time: Int) {
        // NO-OP for no rain
    }

    /**
     * Reads 0 because the matching setter discards writes; the other weather getters below follow
     * the same pairing.
     */
    override fun method_155(): Int {
        return 0
    }

    override fun method_157(raining: Boolean) {
        // NO-OP for no rain
    }

    override fun method_156(): Boolean {
        return false
    }

    override fun method_164(time: Int) {
        // NO-OP for no thunder
    }

    override fun method_190(): Int {
        return 0
    }

    override fun method_147(thundering: Boolean) {
        // NO-OP for no thunder
    }

    override fun method_203(): Boolean {
        return false
    }

    override fun method_173(time: Int) {
        // NO-OP for no rain or thunder
    }

    override fun method_145(): Int {
        return 0
    }

    /**
     * Always the same class_1267 constant, regardless of saveProperties.
     */
    override fun method_207(): class_1267 {
        return class_1267.field_5802
    }
}
