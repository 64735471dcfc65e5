// Stand-in for the server's Bukkit API.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private final Map<String, Map<String, ?>> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
    private final Map<String, Command> commands = new HashMap<>();

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Command getCommand(String name) {
        // Matches the name exactly, whereas Bukkit's getCommand lowercases it first.
        return description.get("commands").containsKey(name) ? commands.computeIfAbsent(name, n -> new Command()) : null;
    }
}
