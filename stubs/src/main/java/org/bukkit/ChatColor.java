// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
    GREEN, RED;

    @Override
    public String toString() { return this == GREEN ? "\u00a7a" : "\u00a7c"; }

    public static String translateAlternateColorCodes(char altChar, String text) {
        // This keeps the code letter's case, where Bukkit lowercases it.
        return text.replaceAll("\\Q" + altChar + "\\E(?=[0-9a-fk-orxA-FK-ORX])", "\u00a7");
    }
}
