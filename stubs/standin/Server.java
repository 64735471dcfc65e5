// Stand-in for a Minecraft server: enables the plug-in, puts a player at X Y Z YAW PITCH, runs the lines read.
package standin;

import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public static JavaPlugin enable() throws Exception {
        Map<String, String> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
        plugin.onEnable();
        return plugin;
    }

    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = enable();
        double[] at = Arrays.stream(args).mapToDouble(Double::parseDouble).toArray();
        Player player = new Player(new Location(new World() {}, at[0], at[1], at[2], (float) at[3], (float) at[4]));
        Scanner in = new Scanner(System.in);
        // When input ends, the loop stops without calling onDisable, which a real server calls on
        // shutdown.
        while (in.hasNextLine()) {
            String line = in.nextLine();
            boolean tab = line.startsWith("tab ");
            String[] words = line.replaceFirst("^(tab |console )?/", "").split(" ", tab ? -1 : 0);
            // An unknown first word gives a null command here, where a real server answers with an
            // unknown-command message.
            Command command = plugin.getCommand(words[0]);
            String[] commandArgs = Arrays.copyOfRange(words, 1, words.length);
            if (tab) {
                System.out.println(command.tabComplete(player, words[0], commandArgs));
            } else if (line.startsWith("console ")) {
                command.execute(System.out::println, words[0], commandArgs);
            } else {
                command.execute(player, words[0], commandArgs);
                Location l = player.getLocation();
                System.out.printf("%f %f %f %f %f%n", l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch());
            }
        }
    }
}
