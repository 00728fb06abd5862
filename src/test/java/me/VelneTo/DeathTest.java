package me.VelneTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
		String killer = PREFIX + "§cSteve 20.0";
		assertKill(steve, alex, killer + " §4❤ §bKilled §cAlex §bwith §cHAND");
		steve.getInventory().addItem(new ItemStack(Material.WOOD_HOE));
		assertKill(steve, alex, killer + "§4❤ §bKilled §cAlex §bwith a(n) §cWOOD_HOE");
		steve.getInventory().setHeldItemSlot(1);
		type(steve, "/m16");
		assertKill(steve, alex, killer + "§4❤ §bKilled §cAlex §bwith a(n) §c§cM16");
		assertFalse(output(), output().contains("[error]"));
	}

	private void assertKill(Player killer, Player victim, String broadcast) {
		server.broadcasts.clear();
		assertEquals("", server.die(victim, killer, "Alex was slain by Steve"));
		assertEquals(Arrays.asList(broadcast), server.broadcasts);
	}
}
