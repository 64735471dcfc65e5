package net.obmetor.snap;

import java.util.Collections;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

/*
 * Takes the player's current location and snaps their coordinates to the nearest
 * block center and the nearest 90 degrees of rotation.
 */
public class SnapCommand implements CommandExecutor, TabCompleter {
    public SnapCommand(Snap snap) {}

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String @NotNull [] args) {
        // Only players have a location and rotation to snap.
        if (!(sender instanceof Player)) {
            sender.sendMessage("Snap cannot be executed on non-players.");
            return true;
        }
        if (args.length > 1) {
            sender.sendMessage("Too many arguments! Usage: /snap [precise]");
            return true;
        }

        // Store player data in variables
        Player player = (Player) sender;
        Location playerLocation = player.getLocation();
        World playerWorld = player.getWorld();

        // Snap or snap precise, based on argument
        if (args.length == 0) {
            snap(player, playerLocation, playerWorld);
        } else {
            if (args[0].equals("precise")) {
                snapPrecise(player, playerLocation, playerWorld);
            }
        }

        // Always true, so Bukkit never prints the command's usage text.
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // Only the first argument gets a suggestion.
        if (args.length == 1) {
            return List.of("precise");
        }
        return Collections.emptyList();
    }

    /*
     * Snaps the player's coordinates as to be centered in a block, their yaw
     * to the nearest 90 degrees and levels their pitch
     * Parameters: Player to snap, player's location, player's world
     * Returns: None
     */
    private void snap(Player player, Location playerLocation, World world) {
        double posX = playerLocation.getX();
        // Feet drop to the bottom of the current block, so 64.7 becomes 64.
        double posY = playerLocation.getBlockY();
        double posZ = playerLocation.getZ();
        float yaw = playerLocation.getYaw();
        // Math.round(x + 0.5) equals floor(x) + 1, so this gives the centre of the block the
        // player stands in: 3.2 gives 3.5, and -0.3 gives -0.5.
        double roundedX = Math.round(posX + 0.5) - 0.5;
        double roundedZ = Math.round(posZ + 0.5) - 0.5;
        float roundedPitch = 0f;
        // Yaw is not normalized first, but any input still gives a multiple of 90; 130 gives 90.
        float roundedYaw = Math.round(yaw / 90F) * 90;

        // Teleports player to new coordinates
        Location newLocation = new Location(world, roundedX, posY, roundedZ, roundedYaw, roundedPitch);
        player.teleport(newLocation);
    }

    /*
     * Snaps the player's X and Z coordinates to the nearest half block, their
     * pitch to the nearest 90 degrees and their yaw to the nearest 22.5 degrees
     * Parameters: Player to snap, player's location, player's world
     * Returns: None
     */
    private void snapPrecise(Player player, Location playerLocation, World world) {
        double posX = playerLocation.getX();
        double posY = playerLocation.getY();
        double posZ = playerLocation.getZ();
        float pitch = playerLocation.getPitch();
        float yaw = playerLocation.getYaw();
        // This gives the nearest half block: 3.3 doubles to 6.6, rounds to 7, then halves to 3.5.
        double roundedX = Math.round(posX * 2) / 2.0;
        double roundedZ = Math.round(posZ * 2) / 2.0;
        // Halfway values round up, so a pitch of 45 gives 90 and -45 gives 0.
        float roundedPitch = Math.round(pitch / 90F) * 90;
        // A yaw of 30 gives 30 / 22.5 = 1.33, which rounds to 1, so the result is 22.5.
        float roundedYaw = (float) (Math.round(yaw / 22.5) * 22.5);

        // Teleports player to new coordinates
        Location newLocation = new Location(world, roundedX, posY, roundedZ, roundedYaw, roundedPitch);
        player.teleport(newLocation);
    }
}
