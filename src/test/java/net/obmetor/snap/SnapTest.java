package net.obmetor.snap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.junit.Test;

import standin.Server;

public class SnapTest {
    private final World world = new World() {};
    /**
     * JUnit makes a new instance for each test, so this list starts empty in every one.
     */
    private final List<String> sent = new ArrayList<>();
    private final Command snap;

    public SnapTest() throws Exception {
        snap = Server.enable().getCommand("snap");
    }

    // Runs the command for a player at X 64.7 Z, yaw 130, pitch 50; gives where they end up.
    private double[] snap(double x, double z, String... args) {
        Player player = new Player(new Location(world, x, 64.7, z, 130, 50)) {
            @Override
            public void sendMessage(String message) {
                sent.add(message);
            }
        };
        snap.execute(player, "snap", args);
        Location l = player.getLocation();
        assertSame(world, l.getWorld());
        // Yaw and pitch are widened from float, so tolerance 0 compares all five values exactly.
        return new double[] {l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch()};
    }

    @Test
    public void snapCentresInBlockOnFloorAtRightAngleLevel() {
        // 3.2 lies in block 3 and -0.3 in block -1, giving centres 3.5 and -0.5; Y 64.7 falls to
        // 64; yaw 130 turns to 90 and pitch 50 to 0.
        assertArrayEquals(new double[] {3.5, 64, -0.5, 90, 0}, snap(3.2, -0.3), 0);
        assertArrayEquals(new double[] {10000000.5, 64, -20000000.5, 90, 0}, snap(10000000.2, -20000000.7), 0);
    }

    @Test
    public void precisePicksNearestHalfBlockAndAngles() {
        // 3.3 and -0.2 go to the nearest halves, 3.5 and 0; Y stays 64.7; yaw 130 becomes 135 and
        // pitch 50 becomes 90.
        assertArrayEquals(new double[] {3.5, 64.7, 0, 135, 90}, snap(3.3, -0.2, "precise"), 0);
        assertArrayEquals(new double[] {20000000.5, 64.7, 0, 135, 90}, snap(20000000.3, -0.2, "precise"), 0);
    }

    @Test
    public void tabSuggestsPreciseForFirstArgumentOnly() {
        assertEquals(List.of("precise"), snap.tabComplete(sent::add, "snap", new String[] {""}));
        assertEquals(List.of(), snap.tabComplete(sent::add, "snap", new String[] {"precise", ""}));
    }

    @Test
    public void consoleIsRefused() {
        snap.execute(sent::add, "snap", new String[0]);
        assertEquals(List.of("Snap cannot be executed on non-players."), sent);
    }

    @Test
    public void tooManyArgumentsLeaveThePlayer() {
        assertArrayEquals(new double[] {3.2, 64.7, -0.3, 130, 50}, snap(3.2, -0.3, "a", "b"), 0);
        assertEquals(List.of("Too many arguments! Usage: /snap [precise]"), sent);
    }
}
