// Stand-in for Minecraft's Registries: field_41178 is the item registry, holding a handful of vanilla items.
package net.minecraft;

import java.util.Set;

public final class class_7923 {
    public static final class_7923 field_41178 = new class_7923();
    private static final Set<String> ITEMS = Set.of("minecraft:diamond", "minecraft:emerald", "minecraft:stone");

    public class_1792 method_10223(class_2960 id) {
        // Unknown ids give null; Minecraft's item registry returns air.
        return ITEMS.contains(id.toString()) ? new class_1792(id.toString()) : null;
    }
}
