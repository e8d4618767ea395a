// Minecraft stand-in.
package net.minecraft.world.item;

public class Items {
	public static final Item AIR = new Item("minecraft:air");
	public static final Item f_42590_ = new Item("minecraft:glass_bottle");
	public static final Item f_42612_ = new Item("minecraft:experience_bottle");
}
