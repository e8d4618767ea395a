// Minecraft stand-in.
package net.minecraft.world.level.block;

public abstract class AbstractFurnaceBlock extends Block {
}
