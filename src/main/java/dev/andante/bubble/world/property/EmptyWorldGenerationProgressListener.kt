/*
 * Stateless singleton implementing class_3949 whose four overrides all have empty bodies, so every
 * call does nothing, including one with a null status.
 */
package dev.andante.bubble.world.property

import net.minecraft.class_1923
import net.minecraft.class_2806
import net.minecraft.class_3949

object EmptyWorldGenerationProgressListener : class_3949 {
    override fun method_17669(spawnPos: class_1923) {

    }

    override fun method_17670(pos: class_1923, status: class_2806?) {

    }

    override fun method_17675() {

    }

    override fun method_17671() {

    }
}
