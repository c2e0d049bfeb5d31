// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.HashMap;
import java.util.Map;

public class FileConfiguration {
    public final Map<String, Object> values = new HashMap<>();
    private final Map<String, Object> defaults = new HashMap<>();

    public double getDouble(String path, double def) {
        return values.get(path) instanceof Number number ? number.doubleValue() : def;
    }

    public void addDefault(String path, Object value) { defaults.put(path, value); }
    public FileConfiguration options() { return this; }

    /**
     * Copies the defaults at once, where Bukkit only sets an option.
     */
    public void copyDefaults(boolean copy) { if (copy) { defaults.forEach(values::putIfAbsent); } }
}
