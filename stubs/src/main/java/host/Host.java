// Host stand-in: loads a mod as Forge would and plays the game around a furnace.
package host;

import java.util.Arrays;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class Host {
	public static final BlockPos FURNACE = new BlockPos(0, 64, 0);

	public static void load(String modClass) throws Exception {
		String toml = new String(Host.class.getResourceAsStream("/META-INF/mods.toml").readAllBytes());
		Class<?> type = Class.forName(modClass);
		String id = type.getAnnotation(Mod.class).value();
		if (!toml.matches("(?s).*modId\\s*=\\s*\"" + id + "\".*"))
			throw new IllegalArgumentException(id + " is not a modId in mods.toml");
		type.getConstructor().newInstance();
		// A single RegisterEvent is posted here, where Forge posts one for each registry.
		FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
	}

	public static Level level(boolean client, String... recipes) {
		Level level = new Level(client);
		AbstractFurnaceBlockEntity furnace = new AbstractFurnaceBlockEntity() {};
		for (String recipe : recipes) {
			String id = recipe.substring(0, recipe.indexOf('='));
			String[] used = recipe.substring(id.length() + 1).split("x");
			level.m_7465_().recipes.put(new ResourceLocation(id), new AbstractCookingRecipe(Float.parseFloat(used[0])) {});
			furnace.recipesUsed.put(id, Integer.parseInt(used[1]));
		}
		level.states.put(FURNACE, new BlockState(new AbstractFurnaceBlock() {}));
		level.blockEntities.put(FURNACE, furnace);
		return level;
	}

	public static Player player(ItemStack held) {
		Player player = new Player();
		player.sneaking = true;
		player.m_21008_(InteractionHand.MAIN_HAND, held);
		return player;
	}

	public static String click(Level level, Player player) throws Exception {
		PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, level, InteractionHand.MAIN_HAND, FURNACE);
		return "canceled " + MinecraftForge.EVENT_BUS.post(event) + ", result " + event.getCancellationResult() + ", hand " + player.m_21120_(InteractionHand.MAIN_HAND)
			+ ", inventory " + player.inventory + ", furnace " + ((AbstractFurnaceBlockEntity)level.m_7702_(FURNACE)).recipesUsed;
	}

	public static void main(String[] args) throws Exception {
		load(args[0]);
		Level level = level(false, Arrays.copyOfRange(args, 3, args.length));
		Player player = player(new ItemStack(Items.f_42590_, Integer.parseInt(args[1])));
		for (int i = 0; i < Integer.parseInt(args[2]); i++)
			System.out.println(click(level, player));
	}
}
