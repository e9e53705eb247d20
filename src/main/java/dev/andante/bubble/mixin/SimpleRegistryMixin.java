/*
 * Adds removal and a readable, writable frozen flag to class_2370 by implementing
 * RemovableSimpleRegistry over its shadowed fields. Each remove overload first finds the entry
 * holder, by value in field_36463 or by id in field_11109, then drops that holder from the values
 * of all three shadowed maps.
 */
package dev.andante.bubble.mixin;

import dev.andante.bubble.registry.RemovableSimpleRegistry;
import java.util.Map;
import net.minecraft.class_2370;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_2370.class)
public abstract class SimpleRegistryMixin<T> implements RemovableSimpleRegistry<T> {
    @Shadow private Map<class_2960, class_6880<T>> field_11109;
    @Shadow private Map<class_5321<T>, class_6880<T>> field_25067;
    @Shadow private Map<T, class_6880<T>> field_36463;
    @Shadow private boolean field_36462;

    @Override
    public boolean remove(T value) {
        return bubble$remove(field_36463.get(value));
    }

    @Override
    public boolean remove(class_2960 key) {
        return bubble$remove(field_11109.get(key));
    }

    @Unique
    private boolean bubble$remove(class_6880<T> entry) {
        // The non-short-circuit | makes each map be searched even after an earlier one has already
        // removed the holder; the result is true if any of the three maps changed.
        return field_11109.values().remove(entry) | field_25067.values().remove(entry) | field_36463.values().remove(entry);
    }

    @Override
    public boolean isFrozen() {
        return field_36462;
    }

    @Override
    public void setFrozen(boolean frozen) {
        field_36462 = frozen;
    }
}
