// Minecraft stand-in.
package net.minecraft.world.item.crafting;

public abstract class AbstractCookingRecipe implements Recipe<Object> {
	final float experience;

	public AbstractCookingRecipe(float experience) { this.experience = experience; }
	public float m_43750_() { return experience; }
}
