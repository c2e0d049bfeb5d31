// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

public class Entity {
    public Location location;
    public List<Entity> nearby = new ArrayList<>();

    public Location getLocation() { return location; }
    public boolean teleport(Location location) { this.location = location; return true; }
    /**
     * Ignores the box size and returns the stored list itself.
     */
    public List<Entity> getNearbyEntities(double x, double y, double z) { return nearby; }
}
