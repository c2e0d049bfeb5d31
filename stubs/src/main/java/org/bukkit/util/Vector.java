// Bukkit API stand-in.
package org.bukkit.util;

/**
 * Immutable, while Bukkit's add, multiply and normalize change the vector and return it.
 */
public record Vector(double x, double y, double z) {
    public Vector add(Vector v) { return new Vector(x + v.x, y + v.y, z + v.z); }
    public Vector subtract(Vector v) { return add(v.multiply(-1)); }
    public Vector multiply(double m) { return new Vector(x * m, y * m, z * m); }
    public double dot(Vector v) { return x * v.x + y * v.y + z * v.z; }
    public Vector normalize() { return multiply(1 / Math.sqrt(dot(this))); }
    public Vector clone() { return this; }
}
