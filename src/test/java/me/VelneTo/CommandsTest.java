/*
 * Drives the plug-in's chat commands as players with or without permission nodes and as the
 * console, and checks the exact colour-coded lines each one receives. Every test calls start
 * first, so the plug-in is loaded before any command is typed. Player replies are read from each
 * player's message list, and console replies from the printed output, where each line is tagged
 * [console].
 */
package me.VelneTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.bukkit.entity.Player;
import org.junit.Test;

public class CommandsTest extends PluginTest {
	@Test
	public void permissionsListsTheNodesOnlyToItsHolder() throws Exception {
		start();
		Player admin = player("Admin", "EpicGuns.Admin.Permissions");
		type(admin, "/Permissions");
		// A holder of the node gets twenty lines, and each line pairs a command with the node that
		// guards it.
		assertEquals(20, admin.messages.size());
		assertTrue(admin.messages.contains("§6/M16 §7| §6EpicGuns.M16"));
		Player member = player("Steve");
		// A lower-case label reaches the same command, because the server looks labels up ignoring
		// case.
		type(member, "/permissions");
		assertEquals(Arrays.asList("§cNo Permissions."), member.messages);
		// The console holds every node, so it gets the same list.
		server.command(server.getConsole(), "/permissions");
		assertTrue(output().contains("[console] §6/M16 §7| §6EpicGuns.M16"));
	}

	@Test
	public void gunsAdminShowsItsHelpReloadsTheConfigAndAnswersUsage() throws Exception {
		start();
		// This player is made an op instead of being given nodes, and the test expects the full
		// help page, so op status alone must pass the admin check.
		Player admin = op("Admin");
		type(admin, "/gunsadmin");
		assertEquals(5, admin.messages.size());
		assertEquals("§bGunsAdmin §cReload §7: Reloads the config!", admin.messages.get(2));
		// The config on disk now sets Prefix to &a, which the reload below picks up.
		writeConfig("Prefix: '&a'\n");
		type(admin, "/gunsadmin reload");
		// The success line still starts with the old default prefix, while the usage replies that
		// follow start with §a, the reloaded prefix.
		assertEquals(PREFIX + "§6Config succesfull reloaded! §7(Prefix not working? Reload the server)", last(admin));
		type(admin, "/gunsadmin reload now");
		assertEquals("§a§cCorrect usage: §6/GunsAdmin Reload", last(admin));
		// Zero, one and three arguments all get the usage reply; only exactly two arguments reach
		// the placeholder reply below.
		for (String args : new String[] { "setammo", "setammo Steve", "setammo Steve 5 5" }) {
			type(admin, "/gunsadmin " + args);
			assertEquals("§a§cCorrect Usage: /GunsAdmin SetAmmo <Player> <Ammo>", last(admin));
		}
		type(admin, "/gunsadmin setammo Steve 5");
		assertEquals("§a§bSoon! To change the ammo of players go to config.yml!", last(admin));
		Player member = player("Steve");
		type(member, "/gunsadmin");
		assertEquals(Arrays.asList("§cNo Permissions."), member.messages);
		server.command(server.getConsole(), "/gunsadmin");
		assertTrue(output().contains("[console] §bGunsAdmin §cReload §7: Reloads the config!"));
	}

	@Test
	public void reloadAmmoWritesAndShowsFullCountsForPlayersOnly() throws Exception {
		start();
		Player player = player("Steve", "EpicGuns.ReloadAmmo");
		type(player, "/reloadammo");
		// The reload writes each count as text, for example "10" for AKM47, not as a YAML number.
		assertEquals("10", config("Users.Steve.AKM47"));
		assertEquals("12", config("Users.Steve.M16"));
		assertEquals("8", config("Users.Steve.G36C"));
		assertEquals("6", config("Users.Steve.G39"));
		// The reply comes as three messages, and the first one holds newlines.
		assertEquals(Arrays.asList(PREFIX + "§bAmmo reloaded!§c Ammo: \n§a  M16: §612§a\n  AKM47: §610", "§a  G39: §66", "§a  G36C: §68"), player.messages);
		server.command(server.getConsole(), "/reloadammo");
		assertTrue(output().contains("[console] Only Players can reload their ammo :)"));
	}

	/** The prefix turns each & into a colour code, but keeps && as a plain &. */
	@Test
	public void ammoShowsThePlayersCountsBehindTheColouredPrefix() throws Exception {
		// Worked through the prefix rule, '&a&&b ' becomes '§a&b ', which opens the first message
		// below. The counts under Users are YAML numbers.
		writeConfig("Prefix: '&a&&b '\nUsers:\n  Steve: {M16: 1, AKM47: 2, G39: 3, G36C: 4}\n");
		start();
		Player player = player("Steve", "EpicGuns.Ammo");
		type(player, "/ammo");
		// The counts loaded here print without the §6 that /reloadammo puts before its counts.
		assertEquals(Arrays.asList("§a&b §6Ammo: \n§a  M16: 1\n  AKM47: 2", "§a  G39: 3", "§a  G36C: 4"), player.messages);
		server.command(server.getConsole(), "/ammo");
		assertTrue(output().contains("[console] Only Players have ammo :)"));
	}

	@Test
	public void epicGunsShowsItsInfoAndTheHelpPageForTheSendersRank() throws Exception {
		start();
		Player member = player("Steve");
		type(member, "/epicguns");
		// A player with no nodes still gets the six-line info page.
		assertEquals(6, member.messages.size());
		assertEquals("§bPlugin Version: 2.2", member.messages.get(3));
		type(member, "/eg");
		// /eg answers with the same six lines, which now sit at indexes 6 to 11.
		assertEquals(member.messages.subList(0, 6), member.messages.subList(6, 12));
		type(member, "/eg help");
		assertTrue(member.messages.contains("§7/setAmmo | Sets a custom ammo for every player!"));
		assertFalse(member.messages.contains("§6Admin Commands:"));
		Player admin = player("Admin", "EpicGuns.Admin");
		// The EpicGuns.Admin node adds the admin section, and "?" serves the same help page as
		// "help".
		type(admin, "/epicguns ?");
		assertTrue(admin.messages.contains("§6Admin Commands:"));
		server.command(server.getConsole(), "/epicguns");
		assertTrue(output().contains("[console] §bPlugin Version: 2.2"));
	}
}
