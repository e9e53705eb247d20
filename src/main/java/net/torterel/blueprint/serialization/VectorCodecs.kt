/*
 * Stores JOML vectors as number lists, three doubles for VECTOR_3D and two floats for VECTOR_2F,
 * in x, y, z order; decoding parses the list first, then sized rejects any other length.
 */
package net.torterel.blueprint.serialization

import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import org.joml.Vector2f
import org.joml.Vector2fc
import org.joml.Vector3d
import org.joml.Vector3dc

object VectorCodecs {
    val VECTOR_3D: Codec<Vector3dc> = Codec.DOUBLE.listOf().comapFlatMap(
        { list -> sized(list, 3).map<Vector3dc> { Vector3d(it[0], it[1], it[2]) } },
        { vector -> listOf(vector.x(), vector.y(), vector.z()) }
    )

    val VECTOR_2F: Codec<Vector2fc> = Codec.FLOAT.listOf().comapFlatMap(
        { list -> sized(list, 2).map<Vector2fc> { Vector2f(it[0], it[1]) } },
        { vector -> listOf(vector.x(), vector.y()) }
    )

    /**
     * For example, [1.0, 2.0] given to VECTOR_3D fails with "Expected 3 elements, got 2: [1.0,
     * 2.0]".
     */
    private fun <A> sized(list: List<A>, size: Int): DataResult<List<A>> =
        if (list.size == size) DataResult.success(list) else DataResult.error { "Expected $size elements, got ${list.size}: $list" }
}
