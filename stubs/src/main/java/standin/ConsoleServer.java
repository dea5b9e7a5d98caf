// Stand-in for a Bukkit server: loads the plug-in that plugin.yml on the classpath names and runs
// console lines against it. It does the host's part and no more.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer {
    private final PrintStream out;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final CommandSender console = new CommandSender() {
        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public void sendMessage(String message) {
            out.println("[CONSOLE] " + message);
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };

    /** Loads and enables the plug-in, with its data folder under pluginsFolder. */
    public ConsoleServer(File pluginsFolder, PrintStream out) throws Exception {
        this.out = out;
        Bukkit.setServer(this);
        Map<String, Object> description;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        // Registers each command under its name only, while Bukkit also registers the aliases that
        // plugin.yml lists.
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put(name.toString().toLowerCase(), new PluginCommand(name.toString()));
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main").toString())
                .getDeclaredConstructor().newInstance();
        plugin.init(new File(pluginsFolder, description.get("name").toString()), commands);
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        ConsoleServer server = new ConsoleServer(new File("plugins"), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.run(line);
        }
    }

    public Player getPlayer(String name) {
        // Exact name, ignoring case; Bukkit's getPlayer also accepts the start of an online
        // player's name.
        return players.get(name.toLowerCase());
    }

    /** Runs one console line: join, inv, as, or else a command as the console. */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        String verb = words.length > 1 ? words[0] : "";
        Player player = verb.isEmpty() ? null : getPlayer(words[1]);
        if (words[0].isEmpty()) {
            return;
        } else if (verb.equals("join")) {
            join(words);
        } else if ((verb.equals("inv") || verb.equals("as")) && player == null) {
            out.println(words[1] + " is not online");
        } else if (verb.equals("inv")) {
            PlayerInventory inventory = player.getInventory();
            out.println(words[1] + " wears helmet=" + inventory.getHelmet() + " chestplate="
                    + inventory.getChestplate() + " leggings=" + inventory.getLeggings() + " boots="
                    + inventory.getBoots() + "; holds "
                    + Arrays.stream(inventory.getContents()).filter(Objects::nonNull).toList());
        } else if (verb.equals("as") && words.length > 2) {
            command(player, Arrays.copyOfRange(words, 2, words.length));
        } else {
            command(console, words);
        }
    }

    // join <name> [op] [<slot>=<item> ...], where slot hold is the inventory
    private void join(String[] words) {
        boolean op = words.length > 2 && words[2].equals("op");
        Player player = new Player(words[1], op, out);
        PlayerInventory inventory = player.getInventory();
        for (int i = op ? 3 : 2; i < words.length; i++) {
            String[] slotItem = words[i].split("=", 2);
            ItemStack item = new ItemStack(slotItem[slotItem.length - 1]);
            switch (slotItem[0]) {
                case "helmet" -> inventory.setHelmet(item);
                case "chestplate" -> inventory.setChestplate(item);
                case "leggings" -> inventory.setLeggings(item);
                case "boots" -> inventory.setBoots(item);
                case "hold" -> inventory.addItem(item);
            }
        }
        players.put(words[1].toLowerCase(), player);
    }

    private void command(CommandSender sender, String[] words) {
        String label = words[0].startsWith("/") ? words[0].substring(1) : words[0];
        PluginCommand command = commands.get(label.toLowerCase());
        if (command == null) {
            out.println("Unknown command");
        } else {
            // The result is dropped, whereas in Bukkit PluginCommand checks any permission the
            // command declares and, when the executor returns false, sends the plugin.yml usage.
            command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
        }
    }
}
