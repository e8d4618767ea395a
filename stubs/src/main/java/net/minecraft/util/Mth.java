// Minecraft stand-in.
package net.minecraft.util;

public class Mth {
	public static int m_14167_(float value) { return (int)Math.ceil(value); }
	public static float m_14036_(float value, float min, float max) { return Math.max(min, Math.min(max, value)); }
}
