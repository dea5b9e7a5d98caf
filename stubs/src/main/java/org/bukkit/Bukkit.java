// Stand-in for the Bukkit API: the static entry point to the running server.
package org.bukkit;

import org.bukkit.entity.Player;

import standin.ConsoleServer;

public final class Bukkit {
    private static ConsoleServer server;

    private Bukkit() {
    }

    public static void setServer(ConsoleServer running) {
        server = running;
    }

    /** The online player of that name, ignoring case, or null. */
    public static Player getPlayer(String name) {
        return server.getPlayer(name);
    }
}
