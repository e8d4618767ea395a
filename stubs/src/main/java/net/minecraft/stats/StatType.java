// Minecraft stand-in.
package net.minecraft.stats;

public record StatType<T>(String name) {
	public String m_12902_(T value) { return name + ":" + value; }
}
