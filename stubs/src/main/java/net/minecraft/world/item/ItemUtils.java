// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.world.entity.player.Player;

public class ItemUtils {
	/**
	 * Ignores creative mode and never drops the filled stack; Minecraft does both.
	 */
	public static ItemStack m_41813_(ItemStack empty, Player player, ItemStack filled) {
		empty.count--;
		if (empty.count <= 0)
			return filled;
		player.inventory.add(filled);
		return empty;
	}
}
