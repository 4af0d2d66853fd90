// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public record class_1799(class_1792 item, int count) {
    public class_2561 method_7964() {
        return class_2561.method_43470(item.id());
    }
}
