/*
 * Lets players with the aimassist.aa permission toggle an aim assist that, while on, turns their
 * view toward a living target whenever they damage one or toggle sneaking near one. The command
 * handler adds or removes the player in an in-memory set shared by both event handlers, and both
 * handlers feed adjustPlayerAim, which rereads the strength from config on every call.
 */
package com.example.amaisAimassist;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class AmaisAimassist extends JavaPlugin implements Listener, CommandExecutor {

    /**
     * Holds Player objects rather than IDs; membership lasts until toggled off or the plugin is
     * disabled and is never written to config.
     */
    private Set<Player> aimAssistEnabled = new HashSet<>();
    private String prefix = ChatColor.translateAlternateColorCodes('&',
            "&x&F&B&0&8&1&0&l<&x&E&F&0&8&0&F&lA&x&E&3&0&8&0&E&lA&x&D&8&0&8&0&D&lS&x&C&C&0&8&0&C&lS&x&C&0&0&8&0&C&lI&x&B&4&0&7&0&B&lS&x&A&8&0&7&0&A&lT&x&9&D&0&7&0&9&l>&x&9&1&0&7&0&8&l> ");

    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(this, this);
        getCommand("aimassist").setExecutor(this);
        // Runs the override below, which writes aimAssistStrength into the config only when that
        // key is missing.
        saveDefaultConfig();
    }

    @Override
    public void onDisable() {
        aimAssistEnabled.clear();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (!player.hasPermission("aimassist.aa")) {
                player.sendMessage(prefix + ChatColor.RED + " You don't have permission!");
                return true;
            }
            if (aimAssistEnabled.contains(player)) {
                // Disable aim assist for the player
                aimAssistEnabled.remove(player);
                player.sendMessage(prefix + ChatColor.RED + " Aim Assist disabled.");
            } else {
                // Enable aim assist for the player
                aimAssistEnabled.add(player);
                player.sendMessage(prefix + ChatColor.GREEN + " Aim Assist enabled.");
            }
        }
        // Returning true even for non-player senders, who get no reply, keeps Bukkit from printing
        // the command's usage text.
        return true;
    }


    @EventHandler
    public void onPlayerAttack(EntityDamageByEntityEvent event) {
        if (event.getDamager() instanceof Player && event.getEntity() instanceof LivingEntity) {
            Player player = (Player) event.getDamager();
            LivingEntity target = (LivingEntity) event.getEntity();
            if (aimAssistEnabled.contains(player)) {
                adjustPlayerAim(player, target);
            }
        }
    }

    // Blends the look direction towards the target and turns the player along it
    private void adjustPlayerAim(Player player, LivingEntity target) {
        // Config holds a percentage, so the default 50 becomes 0.5.
        double strength = getConfig().getDouble("aimAssistStrength", 50) / 100.0;
        // Measured between feet positions, so the new pitch aims at the target's feet height, not
        // its eyes.
        Vector direction = target.getLocation().toVector().subtract(player.getLocation().toVector()).normalize();
        Vector currentDirection = player.getLocation().getDirection();
        // Weighted blend: with strength 0.5, looking along (1,0,0) at a target along (0,0,1) gives
        // (0.5,0,0.5), normalized to about (0.71,0,0.71), halfway round; strength 1 snaps straight
        // onto the target.
        Vector newDirection = currentDirection.clone().multiply(1 - strength).add(direction.multiply(strength)).normalize();
        // Only the look turns; the player stays where they stand.
        player.teleport(player.getLocation().setDirection(newDirection));
    }

    @EventHandler
    public void onPlayerSneak(PlayerToggleSneakEvent event) {
        Player player = event.getPlayer();
        if (!aimAssistEnabled.contains(player)) {
            return;
        }

        Entity closestTarget = null;
        double closestDistance = Double.MAX_VALUE;
        // Searches a box reaching 10 blocks horizontally and 5 vertically each way; the event
        // fires both when sneaking starts and when it stops.
        for (Entity entity : player.getNearbyEntities(10, 5, 10)) {
            if (entity instanceof LivingEntity) {
                // Squared distance is enough for comparing, and a tie keeps the entity found
                // first.
                double distance = player.getLocation().distanceSquared(entity.getLocation());
                if (distance < closestDistance) {
                    closestDistance = distance;
                    closestTarget = entity;
                }
            }
        }

        if (closestTarget != null) {
            adjustPlayerAim(player, (LivingEntity) closestTarget);
        }
    }

    /**
     * Replaces JavaPlugin's version with a default set in code instead of one copied from a
     * bundled file.
     */
    public void saveDefaultConfig() {
        getConfig().addDefault("aimAssistStrength", 50);
        getConfig().options().copyDefaults(true);
        saveConfig();
    }
}
