// Minecraft stand-in.
package net.minecraft.world.level.gameevent;

public record GameEvent(String name) {
	public static final GameEvent f_157816_ = new GameEvent("minecraft:fluid_pickup");
}
