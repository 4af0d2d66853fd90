// Stand-in for Minecraft's PlayerInventory: 36 slots; inserting a stack empties it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1661 {
    public final List<class_1799> stacks = new ArrayList<>();

    public boolean method_7394(class_1799 stack) {
        // One stack per slot, never merged; Minecraft merges matching stacks.
        if (stacks.size() < 36) {
            stacks.add(new class_1799(stack.item, stack.count));
            stack.count = 0;
        }
        return stack.count == 0;
    }
}
