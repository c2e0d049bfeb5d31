// Bukkit API stand-in.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
    private final FileConfiguration config = new FileConfiguration();

    public Server getServer() { return new Server(); }
    /**
     * Never null here, while Bukkit gives null for a command the plugin does not declare.
     */
    public Command getCommand(String name) { return new Command(); }
    public FileConfiguration getConfig() { return config; }
    public void saveConfig() {}
    public void onEnable() {}
    public void onDisable() {}
}
