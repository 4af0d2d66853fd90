// Stand-in for Minecraft's PlayerInventory: 36 slots, one stack each.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1661 {
    public final List<class_1799> stacks = new ArrayList<>();

    public boolean method_7394(class_1799 stack) {
        return stacks.size() < 36 && stacks.add(stack);
    }
}
