// Forge stand-in.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class ForgeRegistries {
	/**
	 * A plain map here, not a Forge registry.
	 */
	public static final Map<ResourceLocation, SoundEvent> SOUND_EVENTS = new HashMap<>();
}
