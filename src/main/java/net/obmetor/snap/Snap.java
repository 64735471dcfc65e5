package net.obmetor.snap;

import org.bukkit.plugin.java.JavaPlugin;

/*
 * Plugin entry point; registers the snap command on enable.
 */
public final class Snap extends JavaPlugin {
    /**
     * The command must be declared in plugin.yml, or getCommand returns null.
     */
    @Override
    public void onEnable() {
        // Get command object and set executor
        getCommand("snap").setExecutor(new SnapCommand(this));
    }

    @Override
    public void onDisable() {

    }
}
