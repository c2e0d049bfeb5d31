// Bukkit API stand-in.
package org.bukkit.command;

// Keeps nothing: the server's side calls the executor.
public class Command {
    public void setExecutor(CommandExecutor executor) {}
}
