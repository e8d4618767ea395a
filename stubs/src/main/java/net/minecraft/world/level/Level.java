// Minecraft stand-in.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

/**
 * Concrete here and built from one flag, while Minecraft's Level is abstract.
 */
public class Level {
	public final Map<BlockPos, BlockState> states = new HashMap<>();
	public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	final RecipeManager recipes = new RecipeManager();
	public final boolean f_46443_;
	public final RandomSource f_46441_ = new RandomSource();

	public Level(boolean client) { f_46443_ = client; }
	public BlockState m_8055_(BlockPos pos) { return states.get(pos); }
	public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
	public RecipeManager m_7465_() { return recipes; }

	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		System.out.println("sound " + sound.location() + " at " + pos + " volume " + volume + " pitch " + pitch);
	}

	public void m_142346_(Entity entity, GameEvent event, BlockPos pos) { System.out.println("game event " + event.name() + " at " + pos); }
}
