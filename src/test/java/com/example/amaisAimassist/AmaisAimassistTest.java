/*
 * Calls the plugin's enable, command and event handlers directly, then checks the player's look
 * direction. JUnit builds a new instance for each test, so every test starts with aim assist just
 * switched on by the constructor.
 */
package com.example.amaisAimassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.util.Vector;
import org.junit.Test;

// Plays the server: a player at 0 0 0 looking along +z turns aim assist on.
public class AmaisAimassistTest {
    private AmaisAimassist plugin = new AmaisAimassist();
    private Player player = at(new Player(), 0, 0, 0);
    private LivingEntity mob = at(new LivingEntity(), 5, 0, 0);

    /**
     * This leaves the enable reply as the player's first message, which the toggle test relies on.
     */
    public AmaisAimassistTest() {
        plugin.onEnable();
        player.permissions.add("aimassist.aa");
        command(player);
    }

    // The example: a hit on a living mob at the x y z given.
    public static void main(String[] args) {
        AmaisAimassistTest server = new AmaisAimassistTest();
        // Missing arguments throw ArrayIndexOutOfBoundsException, and non-numbers throw
        // NumberFormatException. With 5 0 0 at the default strength, the tests expect a look of
        // about (0.7071, 0, 0.7071).
        server.hit(at(new LivingEntity(), Double.parseDouble(args[0]), Double.parseDouble(args[1]), Double.parseDouble(args[2])));
        System.out.println(server.player.messages + "\n" + server.player.location);
    }

    private static <T extends Entity> T at(T entity, double x, double y, double z) {
        // This also resets the look to +z, which is how a test returns the player to its start.
        entity.location = new Location(new Vector(x, y, z), new Vector(0, 0, 1));
        return entity;
    }

    private void command(Player sender) {
        plugin.onCommand(sender, null, "aimassist", new String[0]);
    }

    private void hit(Entity target) {
        plugin.onPlayerAttack(new EntityDamageByEntityEvent(player, target));
    }

    private void sneak() {
        plugin.onPlayerSneak(new PlayerToggleSneakEvent(player));
    }

    /**
     * Only x and z are checked. The 1e-4 tolerance absorbs the rounding in 0.7071.
     */
    private void assertLook(double x, double z) {
        assertEquals(x, player.location.getDirection().x(), 1e-4);
        assertEquals(z, player.location.getDirection().z(), 1e-4);
    }

    @Test
    public void enableWritesTheDefaultStrength() {
        assertEquals(50, plugin.getConfig().getDouble("aimAssistStrength", 0), 0);
    }

    @Test
    public void commandTogglesOnlyWithThePermission() {
        Player other = new Player();
        command(other);
        command(player);
        // Assist is toggled off again, so neither this hit nor the sneak may turn the look.
        hit(mob);
        player.nearby.add(mob);
        sneak();
        assertLook(0, 1);
        assertTrue(player.messages.get(0).endsWith("Aim Assist enabled."));
        assertTrue(player.messages.get(1).endsWith("Aim Assist disabled."));
        assertTrue(other.messages.get(0).endsWith("You don't have permission!"));
    }

    @Test
    public void hitTurnsTheLookTowardsALivingTargetByTheStrength() {
        hit(new Entity());
        assertLook(0, 1);
        hit(mob);
        // The target lies along (1, 0, 0). Going half of the way from (0, 0, 1) gives (0.5, 0,
        // 0.5), which normalises to about (0.7071, 0, 0.7071).
        assertLook(0.7071, 0.7071);
        plugin.getConfig().values.put("aimAssistStrength", 100);
        hit(mob);
        assertLook(1, 0);
        // The look is reset before disabling, so an unchanged (0, 1) shows that onDisable turned
        // assist off.
        at(player, 0, 0, 0);
        plugin.onDisable();
        hit(mob);
        assertLook(0, 1);
    }

    @Test
    public void sneakAimsAtTheClosestLivingEntity() {
        sneak();
        assertLook(0, 1);
        // The squared distances are 25, 1, 9 and 64. The plain Entity is skipped as not living, so
        // the target is (-3, 0, 0), and going half of the way gives (-0.7071, 0.7071).
        player.nearby.addAll(List.of(mob, at(new Entity(), 0, 0, 1), at(new LivingEntity(), -3, 0, 0),
                at(new LivingEntity(), 0, 0, 8)));
        sneak();
        assertLook(-0.7071, 0.7071);
    }
}
