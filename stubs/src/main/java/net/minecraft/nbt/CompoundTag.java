// Minecraft stand-in.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag {
	final Map<String, Object> tags = new LinkedHashMap<>();

	/**
	 * Stores the new tag under the key, unlike Minecraft's getCompound.
	 */
	public CompoundTag m_128469_(String key) { return (CompoundTag)tags.computeIfAbsent(key, k -> new CompoundTag()); }
	public Set<String> m_128431_() { return tags.keySet(); }
	public int m_128451_(String key) { return tags.get(key) instanceof Integer value ? value : 0; }
	public void m_128405_(String key, int value) { tags.put(key, value); }
}
