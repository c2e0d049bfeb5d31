// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.util.Vector;

public record Location(Vector toVector, Vector getDirection) {
    /**
     * Returns a copy and leaves this one unchanged, where Bukkit's changes this Location and
     * returns it.
     */
    public Location setDirection(Vector direction) { return new Location(toVector, direction); }

    public double distanceSquared(Location other) {
        Vector d = toVector.subtract(other.toVector);
        return d.dot(d);
    }
}
