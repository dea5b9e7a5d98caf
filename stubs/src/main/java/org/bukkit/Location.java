// Stand-in for the Bukkit API: a place in the world.
package org.bukkit;

public class Location {
}
