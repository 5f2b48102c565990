// Stand-in for Bukkit's Player: a CommandSender that is a player in the game.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
}
