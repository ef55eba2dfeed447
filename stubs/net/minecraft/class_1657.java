// Stand-in for Minecraft's PlayerEntity (class_1657): a name and UUID; a message shown to the player is printed.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.UUID;

public class class_1657 {
    private final GameProfile profile;

    public class_1657(GameProfile profile) {
        this.profile = profile;
    }

    public UUID method_5667() {
        return profile.getId();
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(profile.getName());
    }

    public GameProfile method_7334() {
        return profile;
    }

    public void method_7353(class_2561 message, boolean actionBar) {
        // Printed with § codes removed, instead of shown in game.
        System.out.println(profile.getName() + (actionBar ? " action bar: " : " chat: ") + message.getString().replaceAll("§.", ""));
    }
}
