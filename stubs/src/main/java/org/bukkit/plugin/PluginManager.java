// Bukkit API stand-in.
package org.bukkit.plugin;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

// Keeps nothing: the server's side calls the handlers.
public class PluginManager {
    public void registerEvents(Listener listener, JavaPlugin plugin) {}
}
