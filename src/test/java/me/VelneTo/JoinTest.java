/*
 * Joins players with the AutoPlayerAdd and Motd options on or off, and checks the messages sent
 * and the Users counts in config.yml. Joining the same name a second time counts as a return.
 */
package me.VelneTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.entity.Player;
import org.junit.Test;

public class JoinTest extends PluginTest {
	@Test
	public void autoPlayerAddGivesNewPlayersFullCountsAndKeepsReturningOnes() throws Exception {
		writeConfig("AutoPlayerAdd: true\nUsers:\n  Alex:\n    M16: 3\n");
		start();
		server.join("Steve");
		server.join("Alex");
		assertEquals("10", config("Users.Steve.AKM47"));
		assertEquals("12", config("Users.Steve.M16"));
		assertEquals("8", config("Users.Steve.G36C"));
		assertEquals("6", config("Users.Steve.G39"));
		assertEquals(3, config("Users.Alex.M16"));
		// Alex is already listed, so he keeps his M16 count and gets no other guns added.
		assertNull(config("Users.Alex.AKM47"));
	}

	@Test
	public void motdWelcomesFirstAndLaterJoins() throws Exception {
		writeConfig("Motd: true\n");
		start();
		Player player = server.join("Steve");
		assertEquals(PREFIX + "§aWelcome Steve!", player.messages.get(0));
		assertEquals("§6Here's a present for your first join!", player.messages.get(1));
		// A first join sends seven messages; on the return, the welcome-back line starts at index
		// 7 with %player% replaced by the name.
		assertEquals(7, player.messages.size());
		server.join("Steve");
		assertEquals("§6Welcome Back Steve!", player.messages.get(7));
		assertEquals("§6Here's your ammo:", player.messages.get(8));
	}

	@Test
	public void joinDoesNothingWithBothOptionsOff() throws Exception {
		start();
		Player player = server.join("Steve");
		server.join("Steve");
		assertTrue(player.messages.isEmpty());
		// With both options off, no Users section is written.
		assertNull(config("Users"));
	}
}
