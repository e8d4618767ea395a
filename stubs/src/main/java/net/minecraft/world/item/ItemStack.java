// Minecraft stand-in.
package net.minecraft.world.item;

public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
	final Item item;
	int count;

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public ItemStack(Item item) { this(item, 1); }
	public Item m_41720_() { return count > 0 ? item : Items.AIR; }
	public String toString() { return count + " " + m_41720_(); }
}
