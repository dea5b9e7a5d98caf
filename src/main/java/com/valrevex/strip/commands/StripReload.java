/*
 * Handles /stripreload: a sender with strip.reload makes the plugin reread its config file, then
 * gets the Reload message.
 */
package com.valrevex.strip.commands;

import com.valrevex.strip.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class StripReload implements CommandExecutor {
    public Main plugin;

    public StripReload(Main instance) {
        plugin = instance;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("stripreload")) {
            if (sender.hasPermission("strip.reload")) {
                plugin.reloadConfig();
                // The message is read after reloadConfig, so an edited Reload or Prefix shows up
                // in this very reply.
                sender.sendMessage(cc(this.plugin.getConfig().getString("Reload").replace("%prefix%", this.plugin.getConfig().getString("Prefix"))));
                return true;
            } else {
                // A sender without strip.reload gets no reply at all.
                return true;
            }
        }
        return true;
    }
    public String cc(String msg) {
        return ChatColor.translateAlternateColorCodes('&', msg);
    }
}
