/*
 * Prints NBT round trips for a Waypoint, a PropertyValue map shown by its display text and a set
 * of positive doubles, then the message and partial result when the set codec meets -2.0. Finally
 * it runs Bubble's initializer, takes the codec registered under bubble:void back out of
 * class_7923.field_41157 and prints a VoidChunkGenerator encoded with it.
 */
import com.mojang.serialization.Codec
import dev.andante.bubble.Bubble
import dev.andante.bubble.world.property.VoidChunkGenerator
import dev.andante.codex.POSITIVE
import dev.andante.codex.SetCodec
import net.minecraft.*
import net.torterel.blueprint.PropertyValue.*
import net.torterel.blueprint.PropertyValue.Companion.MAP_CODEC
import net.torterel.blueprint.Waypoint
import net.torterel.blueprint.util.*
import org.joml.Vector2f
import org.joml.Vector3d

fun main() {
    val waypoint = Waypoint.CODEC.toNbt(Waypoint(Vector3d(1.5, 64.0, -3.0), Vector2f(90f, 15f)))
    println("$waypoint -> ${Waypoint.CODEC.fromNbt(waypoint).get()}")
    val properties = MAP_CODEC.toNbt(mapOf("lit" to BoolValue(true), "name" to StringValue("gate")))
    println("$properties -> ${MAP_CODEC.fromNbt(properties).get().mapValues { it.value.display }}")

    val set = SetCodec(POSITIVE)
    println(set.fromNbt(set.toNbt(setOf(1.0, 2.0))).get())
    // fromNbt gives only an empty Optional on failure, so decode is called directly to reach the
    // error and its partial result.
    val rejected = set.decode(NbtOps, set.toNbt(setOf(1.0, -2.0))).error().get()
    println("${rejected.message()}: ${rejected.partialResult().get()}")

    Bubble().onInitialize()
    @Suppress("UNCHECKED_CAST")
    val codec = class_7923.field_41157.method_40264(class_5321(class_2960("bubble:void"))).get().value as Codec<class_2794>
    println(codec.toNbt(VoidChunkGenerator(class_2370<class_1959>().apply { method_10272(class_1972.field_9473, class_1959()) })))
}
