// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public class Entity {
    public Location location;
    public Vector velocity;
    public List<Entity> nearby = new ArrayList<>();

    public Location getLocation() { return location; }
    public void setVelocity(Vector velocity) { this.velocity = velocity; }
    public List<Entity> getNearbyEntities(double x, double y, double z) { return nearby; }
}
