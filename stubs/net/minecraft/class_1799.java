// Stand-in for Minecraft's ItemStack: an emptied stack is air.
package net.minecraft;

public class class_1799 {
    final class_1792 item;
    int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_2561 method_7964() {
        return class_2561.method_43470(count > 0 ? item.id() : "minecraft:air");
    }

    @Override
    public String toString() {
        return count + " " + item.id();
    }
}
