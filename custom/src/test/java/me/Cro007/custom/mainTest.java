/*
 * Drives the plug-in without a server. Before each test, data.yml is emptied, config.yml is cut
 * down to a line that turns the update check off, and a fresh plug-in is enabled. Commands are
 * then fed through type, and the replies gathered by a lambda-backed player are read back. The
 * tests cover configuration defaults, the built-in and custom link commands, config reload, and
 * the update check against a local feed file.
 */
package me.Cro007.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

public class mainTest {

	File folder = new File("plugins", "CustomLinks");
	File config = new File(folder, "config.yml");
	List<String> messages = new ArrayList<>();
	/**
	 * Player has only sendMessage to implement, so this lambda appends every reply to messages,
	 * which type clears before each command.
	 */
	Player player = messages::add;
	CommandSender sender = player;
	main plugin;
	
	@Before
	public void enable() throws IOException{
		folder.mkdirs();
		// Deleting data.yml stops custom links set by one test from leaking into the next.
		new File(folder, "data.yml").delete();
		// Only updatechecker is written here, so the other defaults that the first test expects
		// must come from enabling the plug-in.
		Files.writeString(config.toPath(), "updatechecker: false\n");
		plugin = new main();
		plugin.onEnable();
	}
	
	boolean type(String line){
		messages.clear();
		String[] words = line.split(" ");
		// words[0] serves as both the command name and its label; the remaining words are the
		// arguments, an empty array for a bare command.
		return plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
	}
	
	String reply(int line){
		return messages.get(line);
	}
	
	@Test
	public void enableWritesConfigWithItsDefaults() throws IOException{
		String written = Files.readString(config.toPath());
		assertTrue(written.contains("updatechecker: false"));
		assertTrue(written.contains("votelink: http://vote.example.org"));
		assertTrue(written.contains("servermaplink: http://map.example.org"));
	}
	
	@Test
	public void linkCommandRepliesWithItsLink(){
		assertTrue(type("twitter"));
		assertEquals(1, messages.size());
		assertTrue(reply(0).endsWith("http://twitter.example.org"));
		// A plain CommandSender in place of the player shows that the link reply does not depend
		// on the sender being a player.
		sender = messages::add;
		assertTrue(type("twitter"));
		assertTrue(reply(0).endsWith("http://twitter.example.org"));
	}
	
	@Test
	public void helpCommands(){
		assertTrue(type("clhelp"));
		assertEquals(9, messages.size());
		assertTrue(reply(8).endsWith("/link"));
		// cl and clinfo return false yet still reply; under the host runner a false result also
		// prints the command's usage line.
		assertFalse(type("cl"));
		assertTrue(reply(0).endsWith("You mean /clhelp!"));
		assertFalse(type("clinfo"));
		assertTrue(reply(2).endsWith("version 1.0"));
	}
	
	@Test
	public void reloadPicksUpEditedConfig() throws IOException{
		// Editing the file alone changes nothing: voting still gives the old link until clreload
		// reads config.yml again.
		Files.writeString(config.toPath(), "votelink: http://vote.example.net\n");
		type("voting");
		assertTrue(reply(0).endsWith("http://vote.example.org"));
		assertTrue(type("clreload"));
		assertTrue(reply(0).endsWith("Reloaded CustomLinks config!"));
		type("voting");
		assertTrue(reply(0).endsWith("http://vote.example.net"));
	}
	
	@Test
	public void updateCheckReadsTheFilesFeed() throws IOException{
		File feed = new File(folder, "files.rss");
		// A file: URI lets URLConnection read the feed from disk, without the network.
		String url = feed.toURI().toString();
		Files.writeString(feed.toPath(), "<rss><channel><item><title>CustomLinks v1.2</title><link>http://files.example.org/1.2</link></item>"
				+ "<item><title>CustomLinks v1.0</title><link>http://files.example.org/1.0</link></item></channel></rss>");
		UpdateChecker checker = new UpdateChecker(plugin, url);
		// The first item, v1.2, is the one read, and it differs from the plug-in's version, so an
		// update is reported; the later v1.0 item is ignored.
		assertTrue(checker.updateNeeded());
		assertEquals("1.2", checker.getVersion());
		assertEquals("http://files.example.org/1.2", checker.getLink());
		Files.writeString(feed.toPath(), "<rss><channel><item><title>CustomLinks v1.0</title><link>x</link></item></channel></rss>");
		// With v1.0 as the first item the versions match, so no update is reported.
		assertFalse(new UpdateChecker(plugin, url).updateNeeded());
		feed.delete();
		// Once the feed is deleted the connection throws, and updateNeeded logs that and returns
		// false.
		assertFalse(new UpdateChecker(plugin, url).updateNeeded());
	}
	
	@Test
	public void customLinksAreSetShownAndRemoved(){
		// Too few arguments still returns true; the plug-in answers with its own usage line.
		assertTrue(type("setlink x"));
		// substring(2) drops the two-character colour code that ChatColor prints ahead of the
		// text.
		assertEquals("Usage: /setlink <name> <link>", reply(0).substring(2));
		assertTrue(type("setlink shop http://shop.example.org"));
		type("setlink wiki http://wiki.example.org");
		type("link shop");
		assertTrue(reply(0).endsWith("http://shop.example.org"));
		assertTrue(type("dellink shop"));
		assertEquals("Removed link shop!", reply(0).substring(2));
		type("link shop");
		assertEquals("Link shop does not exist!", reply(0).substring(2));
		// A newly enabled instance must still find wiki, so custom links outlive the object that
		// set them.
		plugin = new main();
		plugin.onEnable();
		type("link wiki");
		assertTrue(reply(0).endsWith("http://wiki.example.org"));
	}
}
