// Stand-in for the MCStats metrics client, which no registry serves: it sends nothing.
package me.Cro007.custom;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {

	public Metrics(JavaPlugin plugin) throws IOException {
	}

	public void start() {
	}
}
