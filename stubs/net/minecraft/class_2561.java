// Stand-in for Minecraft's Text: it doesn't translate, so a translatable shows its key and arguments.
package net.minecraft;

import java.util.Arrays;

public final class class_2561 {
    private final String text;

    private class_2561(String text) {
        this.text = text;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key + Arrays.asList(args));
    }

    public String getString() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
