/*
 * Makes players die through the server's die call and checks the single broadcast the plug-in
 * makes for each death, in place of the death message it is given. Each case clears the server's
 * broadcast list first, so the assertion sees only the broadcasts of that one death.
 */
package me.VelneTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class DeathTest extends PluginTest {
	@Test
	public void aPlayerKillIsBroadcastOnceNamingTheWeapon() throws Exception {
		start();
		Player steve = op("Steve");
		Player alex = server.join("Alex");
		// This is the shared start of the three kill broadcasts. The bare-hand case puts a space
		// before the heart, and the item cases don't.
		String killer = PREFIX + "§cSteve 20.0";
		assertKill(steve, alex, killer + " §4❤ §bKilled §cAlex §bwith §cHAND");
		steve.getInventory().addItem(new ItemStack(Material.WOOD_HOE));
		assertKill(steve, alex, killer + "§4❤ §bKilled §cAlex §bwith a(n) §cWOOD_HOE");
		// The hoe fills slot 0, so holding slot 1 makes the gun that /m16 adds next the held item.
		steve.getInventory().setHeldItemSlot(1);
		type(steve, "/m16");
		// The gun's display name already begins with §c, so §c appears twice before M16.
		assertKill(steve, alex, killer + "§4❤ §bKilled §cAlex §bwith a(n) §c§cM16");
		// The output must show no error from any command or listener along the way.
		assertFalse(output(), output().contains("[error]"));
	}

	@Test
	public void deathMessagesBecomeTheirListenersBroadcasts() throws Exception {
		start();
		Player alex = server.join("Alex");
		// Each pair is a death message and the one broadcast expected for it.
		String[][] broadcasts = {
			{ "Alex tried to swim in lava", "§cAlex §atried to swim in §cLava" },
			{ "Alex fell from a high place", "§cAlex §ajumped and died!" },
			{ "Alex was shot by Skeleton", "§cAlex §ashoted!" },
			{ "Alex was pricked to death", "§cAlex §ahugged a cactus!" },
			{ "Alex experienced kinetic energy", "§cAlex §asaid goodbye to the elytra!" },
			{ "Alex was squashed by a falling anvil", "§cAlex §akilled by a falling block!!" },
			{ "Alex blew up", "§cAlex §ablew up!" },
			{ "Alex went up in flames", "§cAlex §agot 1v1 with fire! (He lost)" },
			{ "Alex went off with a bang", "§cAlex §akilled by a firework!" },
			{ "Alex was struck by lightning", "§aHitted §cAlex§aa lighting!" },
			{ "Alex walked into danger zone due to Magma Block", "§cAlex §alost his items in the Nether!" },
			{ "Alex was killed by magic", "§cAlex §akilled by potions!" },
			{ "Alex starved to death", "§cAlex §aneeded a bread to eat!" },
			{ "Alex was killed while trying to hurt Guardian", "§cAlex §akilled himself with a help of Thorns!" },
			{ "Alex was impaled by Steve", "§cAlex §awas impaled!" },
			{ "Alex fell out of the world", "§cAlex §afell out of the world." },
			{ "Alex withered away", "§cAlex §aplayed pvp with a Wither.. and he died." },
			{ "Alex died", "§cAlex §akilled himself." },
			{ "Alex was slain by Zombie", "§aHitted §cAlex§akilled by a §cZombie" },
		};
		for (String[] death : broadcasts) {
			server.broadcasts.clear();
			// Every known message is cleared to an empty string; the message itself serves as the
			// assertion label.
			assertEquals(death[0], "", server.die(alex, null, death[0]));
			assertEquals(death[0], Arrays.asList(death[1]), server.broadcasts);
		}
		server.broadcasts.clear();
		// An unknown message is returned unchanged, and nothing is broadcast.
		assertEquals("Alex was frobnicated", server.die(alex, null, "Alex was frobnicated"));
		assertTrue(server.broadcasts.isEmpty());
	}

	private void assertKill(Player killer, Player victim, String broadcast) {
		server.broadcasts.clear();
		// The death message text is fixed, so the broadcast depends only on the killer's held
		// item.
		assertEquals("", server.die(victim, killer, "Alex was slain by Steve"));
		assertEquals(Arrays.asList(broadcast), server.broadcasts);
	}
}
