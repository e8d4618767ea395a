// Forge stand-in.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractEvent extends Event {
	/**
	 * Takes a bare position where Forge's constructor takes a BlockHitResult, and has no separate
	 * use-block or use-item results.
	 */
	public static class RightClickBlock extends PlayerInteractEvent {
		final Player player;
		final Level level;
		final InteractionHand hand;
		final BlockPos pos;
		InteractionResult result = InteractionResult.PASS;

		public RightClickBlock(Player player, Level level, InteractionHand hand, BlockPos pos) {
			this.player = player;
			this.level = level;
			this.hand = hand;
			this.pos = pos;
		}

		public Player getEntity() { return player; }
		public Level getLevel() { return level; }
		public InteractionHand getHand() { return hand; }
		public BlockPos getPos() { return pos; }
		public InteractionResult getCancellationResult() { return result; }
		public void setCancellationResult(InteractionResult result) { this.result = result; }
	}
}
