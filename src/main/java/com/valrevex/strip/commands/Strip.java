/*
 * Handles /strip, taking armor off a named online player and putting it back into that player's
 * inventory. With one argument all four armor slots are emptied; with a second argument naming
 * helmet, chestplate, leggings or boots, only that slot is. Each piece is read before its slot is
 * cleared, and those saved references are what get re-added. Every reply is a config string with
 * %prefix% (and %player% where used) replaced, then run through cc to turn & codes into colours;
 * the target is also told when the Warn setting is true.
 */
package com.valrevex.strip.commands;

import com.valrevex.strip.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Strip implements CommandExecutor {
    /**
     * Held so each call reads the live config; after /stripreload runs reloadConfig, the next
     * /strip sees the new messages and Warn value.
     */
    public Main plugin;

    public Strip(Main instance) {
        plugin = instance;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("strip")) {
            // Read once per call; a missing Warn key reads as false, so no warning is sent.
            boolean warn = plugin.getConfig().getBoolean("Warn");
            // Checked before the arguments, so a sender lacking strip.use gets NoPerm even for a
            // malformed command.
            if (!sender.hasPermission("strip.use")) {
                sender.sendMessage(cc(this.plugin.getConfig().getString("NoPerm").replace("%prefix%", this.plugin.getConfig().getString("Prefix"))));
                return true;
            }
            if (args.length == 1) {
                // Null means no online player matched the name, which is reported with the raw
                // argument in %player%.
                final Player target = Bukkit.getPlayer(args[0]);
                if (target == null){
                    sender.sendMessage(cc(this.plugin.getConfig().getString("NotOnline").replace("%player%", args[0]).replace("%prefix%", this.plugin.getConfig().getString("Prefix"))));
                    return true;
                }

                Inventory inventory = target.getInventory();

                // Captured first because the slots are about to be set to null; without these
                // references the removed pieces would be lost instead of returned.
                ItemStack helmet = target.getInventory().getHelmet();
                ItemStack chestplate = target.getInventory().getChestplate();
                ItemStack leggings = target.getInventory().getLeggings();
                ItemStack boots = target.getInventory().getBoots();

                // Clears every slot at once; the saved pieces are re-added below in helmet,
                // chestplate, leggings, boots order.
                RemoveArmor(target);

                // An empty armor slot gives null, which is skipped rather than added. A piece that
                // finds no room in the inventory is dropped at the target's feet.
                if (helmet != null) { inventory.addItem(helmet).values().forEach(item -> target.getWorld().dropItemNaturally(target.getLocation(), item)); }
                if (chestplate != null) { inventory.addItem(chestplate).values().forEach(item -> target.getWorld().dropItemNaturally(target.getLocation(), item)); }
                if (leggings != null) { inventory.addItem(leggings).values().forEach(item -> target.getWorld().dropItemNaturally(target.getLocation(), item)); }
                if (boots != null) { inventory.addItem(boots).values().forEach(item -> target.getWorld().dropItemNaturally(target.getLocation(), item)); }

                if(warn) {
                    target.sendMessage(cc(this.plugin.getConfig().getString("WarnMsg").replace("%prefix%", this.plugin.getConfig().getString("Prefix"))));
                }

                // %player% here is the target's actual name, not the typed argument.
                sender.sendMessage(cc(this.plugin.getConfig().getString("Stripped").replace("%player%", target.getName()).replace("%prefix%", this.plugin.getConfig().getString("Prefix"))));
                return true;
            } else if (args.length >= 2) {
                final Player target = Bukkit.getPlayer(args[0]);
                if (target == null){
                    sender.sendMessage(cc(this.plugin.getConfig().getString("NotOnline").replace("%player%", args[0]).replace("%prefix%", this.plugin.getConfig().getString("Prefix"))));
                    return true;
                }

                Inventory inventory = target.getInventory();

                // All four pieces are read, but each branch below uses only the one it clears.
                ItemStack helmet = target.getInventory().getHelmet();
                ItemStack chestplate = target.getInventory().getChestplate();
                ItemStack leggings = target.getInventory().getLeggings();
                ItemStack boots = target.getInventory().getBoots();

                // Piece names compare case-insensitively, so 'Helmet' or 'HELMET' also match.
                if (args[1].equalsIgnoreCase("helmet")){
                    removeHelmet(target);
                    // In the single-piece branches the sender is told before the piece is
                    // re-added, unlike the full strip, which confirms last.
                    sender.sendMessage(cc(this.plugin.getConfig().getString("Stripped").replace("%player%", target.getName()).replace("%prefix%", this.plugin.getConfig().getString("Prefix"))));
                    if (helmet != null) { inventory.addItem(helmet).values().forEach(item -> target.getWorld().dropItemNaturally(target.getLocation(), item)); }
                    if (warn) {
                        target.sendMessage(cc(this.plugin.getConfig().getString("WarnMsg").replace("%prefix%", this.plugin.getConfig().getString("Prefix"))));
                    }
                    return true;
                } else if (args[1].equalsIgnoreCase("chestplate")){
                    removeChestplate(target);
                    sender.sendMessage(cc(this.plugin.getConfig().getString("Stripped").replace("%player%", target.getName()).replace("%prefix%", this.plugin.getConfig().getString("Prefix"))));
                    if (chestplate != null) { inventory.addItem(chestplate).values().forEach(item -> target.getWorld().dropItemNaturally(target.getLocation(), item)); }
                    if (warn) {
                        target.sendMessage(cc(this.plugin.getConfig().getString("WarnMsg").replace("%prefix%", this.plugin.getConfig().getString("Prefix"))));
                    }
                    return true;
                } else if (args[1].equalsIgnoreCase("leggings")){
                    removeLeggings(target);
                    sender.sendMessage(cc(this.plugin.getConfig().getString("Stripped").replace("%player%", target.getName()).replace("%prefix%", this.plugin.getConfig().getString("Prefix"))));
                    if (leggings != null) { inventory.addItem(leggings).values().forEach(item -> target.getWorld().dropItemNaturally(target.getLocation(), item)); }
                    if (warn) {
                        target.sendMessage(cc(this.plugin.getConfig().getString("WarnMsg").replace("%prefix%", this.plugin.getConfig().getString("Prefix"))));
                    }
                    return true;
                } else if (args[1].equalsIgnoreCase("boots")){
                    removeBoots(target);
                    sender.sendMessage(cc(this.plugin.getConfig().getString("Stripped").replace("%player%", target.getName()).replace("%prefix%", this.plugin.getConfig().getString("Prefix"))));
                    if (boots != null) { inventory.addItem(boots).values().forEach(item -> target.getWorld().dropItemNaturally(target.getLocation(), item)); }
                    if (warn) {
                        target.sendMessage(cc(this.plugin.getConfig().getString("WarnMsg").replace("%prefix%", this.plugin.getConfig().getString("Prefix"))));
                    }
                    return true;
                } else {
                    // An unknown piece name reports UnknownArgs and leaves the target's armor
                    // untouched.
                    sender.sendMessage(cc(this.plugin.getConfig().getString("UnknownArgs").replace("%prefix%", this.plugin.getConfig().getString("Prefix"))));
                    return true;
                }
            } else {
                // Reached only with zero arguments, since one and two-or-more are handled above.
                sender.sendMessage(cc(this.plugin.getConfig().getString("UnknownArgs").replace("%prefix%", this.plugin.getConfig().getString("Prefix"))));
                return true;
            }
        }
        // Returning true on every path keeps Bukkit from printing the command's usage text, which
        // it does on false.
        return true;
    }

    /**
     * Turns & colour codes into Minecraft's formatting codes, e.g. '&eHi' becomes yellow 'Hi'; an
     * & not followed by a valid code character is left as typed.
     */
    public String cc(String msg) {
        return ChatColor.translateAlternateColorCodes('&', msg);
    }

    /**
     * Empties all four armor slots; the null checks just skip slots that are already empty, and
     * since the slots are independent the boots-first order has no effect on the result.
     */
    void RemoveArmor(Player player) {
        if (player.getInventory().getBoots() !=null){
            player.getInventory().setBoots(null);
        }

        if (player.getInventory().getLeggings() !=null){
            player.getInventory().setLeggings(null);
        }

        if (player.getInventory().getChestplate() !=null){
            player.getInventory().setChestplate(null);
        }

        if (player.getInventory().getHelmet() !=null){
            player.getInventory().setHelmet(null);
        }
    }

    /**
     * Each single-slot remover repeats one step of RemoveArmor, leaving the other three slots as
     * they are.
     */
    public void removeHelmet(Player player){
        if (player.getInventory().getHelmet() !=null){
            player.getInventory().setHelmet(null);
        }
    }

    public void removeChestplate(Player player){
        if (player.getInventory().getChestplate() !=null){
            player.getInventory().setChestplate(null);
        }
    }

    public void removeLeggings(Player player){
        if (player.getInventory().getLeggings() !=null){
            player.getInventory().setLeggings(null);
        }
    }

    public void removeBoots(Player player){
        if (player.getInventory().getBoots() !=null){
            player.getInventory().setBoots(null);
        }
    }
}
