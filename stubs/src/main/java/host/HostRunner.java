// Host runner: does a Bukkit server's part for one plug-in, with commands typed on standard input:
// a line that starts with / comes from one player, any other line from the server console.
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class HostRunner {

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] [%3$s] %5$s%n");
		PluginDescriptionFile description = new PluginDescriptionFile(HostRunner.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		Player player = System.out::println;
		CommandSender console = System.out::println;
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			CommandSender sender = line.trim().startsWith("/") ? player : console;
			String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
			// Looks up only command names, not the aliases in plugin.yml that a Bukkit server also
			// accepts.
			Map<String, Object> command = description.getCommands().get(words[0]);
			if (words[0].isEmpty()) {
				continue;
			} else if (command == null) {
				System.out.println("Unknown command. Type \"/help\" for help.");
			} else if (!plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length))) {
				System.out.println(command.getOrDefault("usage", "/" + words[0]));
			}
		}
		plugin.onDisable();
	}
}
