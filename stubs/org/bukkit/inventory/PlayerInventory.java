// Stand-in for the Bukkit server API: a player's slots, of which 0-8 can be held.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
	private final ItemStack[] slots = new ItemStack[36];
	private int held;

	/** Puts the item into the first empty slot; a full inventory takes nothing. */
	public void addItem(ItemStack item) {
		// Never merges into a matching stack, unlike Bukkit's addItem.
		for (int slot = 0; slot < slots.length; slot++) {
			if (slots[slot] == null) {
				slots[slot] = item;
				return;
			}
		}
	}

	public ItemStack getItemInHand() {
		return slots[held] == null ? new ItemStack(Material.AIR) : slots[held];
	}

	public void setHeldItemSlot(int slot) {
		if (slot < 0 || slot > 8) {
			throw new IllegalArgumentException("a held slot is 0-8, not " + slot);
		}
		held = slot;
	}

	public int getSize() {
		return slots.length;
	}

	/** The item in the slot, or null where it is empty. */
	public ItemStack getItem(int slot) {
		return slots[slot];
	}
}
