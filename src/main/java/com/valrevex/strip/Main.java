/*
 * Plugin entry point: on enable it binds strip, striphelp and stripreload to their executors, each
 * given this plugin to read config, then writes the default config file if none exists.
 */
package com.valrevex.strip;

import com.valrevex.strip.commands.Strip;
import com.valrevex.strip.commands.StripHelp;
import com.valrevex.strip.commands.StripReload;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    @Override
    public void onEnable() {
        getCommand("strip").setExecutor(new Strip(this));
        getCommand("striphelp").setExecutor(new StripHelp(this));
        getCommand("stripreload").setExecutor(new StripReload(this));

        saveDefaultConfig();
    }
}
