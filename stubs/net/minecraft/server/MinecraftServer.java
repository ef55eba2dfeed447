// Stand-in for Minecraft's dedicated server: its run directory and players; tasks run at once on the caller's thread.
package net.minecraft.server;

import java.io.File;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final File runDir;
    private final class_3324 playerManager = new class_3324();

    public MinecraftServer(File runDir) {
        this.runDir = runDir;
    }

    public File method_3831() {
        return runDir;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public void execute(Runnable task) {
        task.run();
    }
}
