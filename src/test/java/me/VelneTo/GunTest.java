/*
 * Checks the four guns end to end. The command hands out a named item whose lore shows its damage,
 * right clicks fire and count down a per-player magazine stored under Users in config.yml, left
 * clicks refill an empty magazine, and a snowball hit deals the configured damage. setUp writes
 * the damage values before the server starts. The three arrays line up by index, so gun i has its
 * name, item type and magazine size at i. Launches, effects and sounds are counted in the printed
 * output.
 */
package me.VelneTo;

import static org.bukkit.event.block.Action.LEFT_CLICK_AIR;
import static org.bukkit.event.block.Action.LEFT_CLICK_BLOCK;
import static org.bukkit.event.block.Action.RIGHT_CLICK_AIR;
import static org.bukkit.event.block.Action.RIGHT_CLICK_BLOCK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Before;
import org.junit.Test;

public class GunTest extends PluginTest {
	private static final String[] GUNS = { "M16", "AKM47", "G39", "G36C" };
	private static final Material[] TYPES = { Material.IRON_BARDING, Material.GOLD_BARDING, Material.DIAMOND_BARDING, Material.WOOD_HOE };
	/**
	 * These full counts match the ones /reloadammo writes.
	 */
	private static final int[] MAGAZINES = { 12, 10, 6, 8 };

	/** Gun i is set to deal i + 3 damage. */
	@Before
	public void setUp() throws Exception {
		writeConfig("M16: 3\nAKM47: 4\nG39: 5\nG36C: 6\n");
		start();
	}

	/**
	 * Returns an op who has typed the gun's command in lower case; the tests expect such a player
	 * to pass the gun's node checks.
	 */
	private Player armed(String name, int gun) {
		Player player = op(name);
		type(player, "/" + GUNS[gun].toLowerCase());
		return player;
	}

	private void click(Player player, Action action) {
		server.callEvent(new PlayerInteractEvent(player, action));
	}

	private int count(String text) {
		// split with limit -1 keeps trailing empty pieces, so the count stays right when the text
		// ends the output. For example, "a X b X" splits into "a ", " b " and "", which gives 3 -
		// 1 = 2. The text is read as a regex.
		return output().split(text, -1).length - 1;
	}

	@Test
	public void theCommandGivesTheGunOnlyWithItsNode() {
		for (int gun = 0; gun < GUNS.length; gun++) {
			Player player = player("P" + gun, "EpicGuns." + GUNS[gun]);
			type(player, "/" + GUNS[gun]);
			ItemStack expected = new ItemStack(TYPES[gun]);
			ItemMeta meta = expected.getItemMeta();
			meta.setDisplayName("§c" + GUNS[gun]);
			// The lore shows the configured damage: for gun 0, the M16 set to 3, the second line
			// is §63/20.
			meta.setLore(Arrays.asList("§aDamage:", "§6" + (gun + 3) + "/20"));
			expected.setItemMeta(meta);
			assertEquals(expected, player.getInventory().getItem(0));
			Player other = player("Q" + gun);
			type(other, "/" + GUNS[gun]);
			assertEquals("§cNo Permissions.", last(other));
			assertNull(other.getInventory().getItem(0));
		}
		server.command(server.getConsole(), "/m16");
		assertTrue(output().contains("[console] Only Players can get a gun :)"));
	}

	@Test
	public void aRightClickFiresARoundUntilTheMagazineIsEmpty() throws Exception {
		for (int gun = 0; gun < GUNS.length; gun++) {
			Player player = armed("P" + gun, gun);
			click(player, RIGHT_CLICK_AIR);
			// A shot stores the count as a number, one below full, for example 11 for the M16.
			assertEquals(MAGAZINES[gun] - 1, config("Users.P" + gun + "." + GUNS[gun]));
			for (int shot = 1; shot < MAGAZINES[gun]; shot++) {
				click(player, RIGHT_CLICK_BLOCK);
			}
			assertEquals(0, config("Users.P" + gun + "." + GUNS[gun]));
			// With the magazine at 0, both kinds of right click refuse to fire.
			click(player, RIGHT_CLICK_AIR);
			click(player, RIGHT_CLICK_BLOCK);
			assertEquals(PREFIX + "§cPlease reload your ammo!", last(player));
			// Only one message comes before the two refusals, so firing itself sends nothing to
			// the player.
			assertEquals(3, player.messages.size());
		}
		// 12 + 10 + 6 + 8 = 36 shots in all, each with one launch, one smoke effect and one piano
		// sound.
		assertEquals(36, count("launches a snowball"));
		assertEquals(36, count("SMOKE effect"));
		assertEquals(36, count("NOTE_PIANO sound"));
	}

	@Test
	public void onlyTheGunFiresAndOnlyWithItsUseNode() {
		for (int gun = 0; gun < GUNS.length; gun++) {
			Player player = player("P" + gun, "EpicGuns." + GUNS[gun]);
			type(player, "/" + GUNS[gun]);
			click(player, RIGHT_CLICK_AIR);
			// Holding only the node that gives the gun, the player is refused when firing, with a
			// reply that has no full stop, unlike the command refusal.
			assertEquals("§cNo Permissions", last(player));
			Player other = op("Q" + gun);
			// A bare item of the gun's material, without the name and lore, neither fires nor
			// reloads, even for an op.
			other.getInventory().addItem(new ItemStack(TYPES[gun]));
			click(other, RIGHT_CLICK_AIR);
			click(other, LEFT_CLICK_AIR);
			assertTrue(other.messages.isEmpty());
		}
		assertEquals(0, count("launches"));
	}

	@Test
	public void aLeftClickRefillsOnlyAnEmptyMagazine() throws Exception {
		for (int gun = 0; gun < GUNS.length; gun++) {
			Player player = armed("P" + gun, gun);
			String path = "Users.P" + gun + "." + GUNS[gun];
			for (Action reload : new Action[] { LEFT_CLICK_BLOCK, LEFT_CLICK_AIR }) {
				// A reload is refused while the magazine is full.
				click(player, reload);
				assertEquals(PREFIX + "§cYou can reload your ammo only if you haven't!", last(player));
				for (int shot = 0; shot < MAGAZINES[gun]; shot++) {
					click(player, RIGHT_CLICK_AIR);
				}
				click(player, reload);
				assertEquals(PREFIX + "§aSuccess! §6Ammo reloaded!", last(player));
				// The refill is stored as text, unlike the numeric counts that shots write.
				assertEquals(String.valueOf(MAGAZINES[gun]), config(path));
				click(player, RIGHT_CLICK_AIR);
				assertEquals(MAGAZINES[gun] - 1, config(path));
			}
		}
		// Four guns times two reload actions give 8 successful reloads, each with one level-up
		// sound; the refused reloads play no sound.
		assertEquals(8, count("LEVEL_UP sound"));
	}

	@Test
	public void aHitByTheGunsSnowballDealsItsConfiguredDamage() {
		Player target = server.join("Target");
		for (int gun = 0; gun < GUNS.length; gun++) {
			Player player = armed("P" + gun, gun);
			click(player, RIGHT_CLICK_AIR);
			// The damage the server starts at 1.0 ends at gun + 3, the value that setUp
			// configured.
			assertEquals(gun + 3, server.hit(player, target), 0);
			// Moving to an empty slot after the shot leaves the damage unchanged, so the damage
			// follows the snowball, not the held item.
			player.getInventory().setHeldItemSlot(1);
			assertEquals(gun + 3, server.hit(player, target), 0);
		}
	}

	@Test
	public void eachPlayerHasAMagazineOfHisOwn() throws Exception {
		for (int gun = 0; gun < GUNS.length; gun++) {
			Player steve = armed("S" + gun, gun);
			Player alex = armed("A" + gun, gun);
			for (int shot = 0; shot < MAGAZINES[gun]; shot++) {
				click(steve, RIGHT_CLICK_AIR);
			}
			click(alex, RIGHT_CLICK_AIR);
			// Each name has its own path under Users, so emptying Steve's magazine leaves Alex's
			// count alone.
			assertEquals(MAGAZINES[gun] - 1, config("Users.A" + gun + "." + GUNS[gun]));
			assertEquals(0, config("Users.S" + gun + "." + GUNS[gun]));
		}
	}

	@Test
	public void aGunFiresOnlyWhileItsLoreMatchesTheConfiguredDamage() throws Exception {
		Player player = armed("Steve", 0);
		writeConfig("M16: 9\n");
		// After raising the M16's damage to 9 and reloading, the held gun's lore still says 3/20,
		// so the gun no longer fires.
		type(player, "/gunsadmin reload");
		click(player, RIGHT_CLICK_AIR);
		assertEquals(0, count("launches"));
		player.getInventory().setHeldItemSlot(1);
		// A fresh M16 carries 9/20 in its lore and fires.
		type(player, "/m16");
		click(player, RIGHT_CLICK_AIR);
		assertEquals(1, count("launches"));
	}
}
