// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;

public class class_3222 implements class_2165 {
    public final List<String> messages = new ArrayList<>();
    public final List<class_1799> dropped = new ArrayList<>();
    private final GameProfile profile;
    private final class_1661 inventory = new class_1661();

    public class_3222(GameProfile profile) {
        this.profile = profile;
    }

    public GameProfile method_7334() {
        return profile;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(profile.getName());
    }

    public class_1661 method_31548() {
        return inventory;
    }

    /**
     * Only records the stack; nothing appears in a world.
     */
    public void method_7328(class_1799 stack, boolean retainOwnership) {
        dropped.add(stack);
    }

    /**
     * actionBar is ignored; every message is recorded and printed the same way.
     */
    public void method_7353(class_2561 message, boolean actionBar) {
        messages.add(message.getString());
        System.out.println("[" + profile.getName() + "] " + message.getString());
    }

    @Override
    public void method_43496(class_2561 message) {
        method_7353(message, false);
    }

    public Object method_19538() {
        return null;
    }

    public Object method_5802() {
        return null;
    }

    public Object method_51469() {
        return null;
    }
}
