// Minecraft stand-in.
package net.minecraft.world.level.block.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;

public abstract class AbstractFurnaceBlockEntity extends BlockEntity {
	/**
	 * Keyed by string in insertion order here, while Minecraft keys an unordered map by
	 * ResourceLocation.
	 */
	public final Map<String, Integer> recipesUsed = new LinkedHashMap<>();
	public boolean changed;

	public CompoundTag m_187482_() {
		CompoundTag tag = new CompoundTag();
		recipesUsed.forEach(tag.m_128469_("RecipesUsed")::m_128405_);
		return tag;
	}

	public void m_142466_(CompoundTag tag) {
		CompoundTag used = tag.m_128469_("RecipesUsed");
		used.m_128431_().forEach(id -> recipesUsed.put(id, used.m_128451_(id)));
	}

	public void m_6596_() { changed = true; }
}
