/*
 * Answers /striphelp: a sender with strip.help gets four fixed colour-coded lines listing the
 * plugin's commands, anyone else gets the configured NoPerm message with %prefix% filled in.
 */
package com.valrevex.strip.commands;

import com.valrevex.strip.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class StripHelp implements CommandExecutor {
    public Main plugin;

    public StripHelp(Main instance) {
        plugin = instance;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("striphelp")) {
            if (sender.hasPermission("strip.help")) {
                help(sender);
                return true;
            } else {
                sender.sendMessage(cc(this.plugin.getConfig().getString("NoPerm").replace("%prefix%", this.plugin.getConfig().getString("Prefix"))));
                return true;
            }
        }
        // True is returned even for other command names, so Bukkit never prints usage text.
        return true;
    }

    public String cc(String msg) {
        return ChatColor.translateAlternateColorCodes('&', msg);
    }

    /**
     * The help text is hard-coded here rather than read from config, so /stripreload does not
     * change it; cc still applies the & colours.
     */
    void help (CommandSender sender){
        sender.sendMessage(cc("&eStrip &7help:"));
        sender.sendMessage(cc("&e/strip <player> [armor]- &7Strips a player from all their armor"));
        sender.sendMessage(cc("&e/stripreload - &7Reloads the config"));
        sender.sendMessage(cc("&e/striphelp - &7Shows a list of plugin commands"));
    }
}
