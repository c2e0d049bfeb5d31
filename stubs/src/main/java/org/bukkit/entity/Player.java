// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;

public class Player extends LivingEntity implements CommandSender {
    public List<String> permissions = new ArrayList<>();
    public List<String> messages = new ArrayList<>();

    public void sendMessage(String message) { messages.add(message); }
    /**
     * Only listed names count, with no op or default permissions.
     */
    public boolean hasPermission(String name) { return permissions.contains(name); }
}
