/*
 * Pairs a position held as a double 3D vector with a rotation held as a float 2D vector. It is
 * serialized as a record with the two named fields.
 */
package net.torterel.blueprint

import com.mojang.serialization.Codec
import com.mojang.serialization.codecs.RecordCodecBuilder
import net.torterel.blueprint.serialization.VectorCodecs
import org.joml.Vector2fc
import org.joml.Vector3dc

data class Waypoint(
    val position: Vector3dc,
    val rotation: Vector2fc
) {
    companion object {
        /**
         * Both fields are required, and the decoded parts are passed to the constructor in the
         * order of the fields.
         */
        val CODEC: Codec<Waypoint> = RecordCodecBuilder.create { instance ->
            instance.group(
                VectorCodecs.VECTOR_3D.fieldOf("position").forGetter(Waypoint::position),
                VectorCodecs.VECTOR_2F.fieldOf("rotation").forGetter(Waypoint::rotation)
            ).apply(instance, ::Waypoint)
        }
    }
}
