/*
 * Handles a player's right click on a furnace-type block: when player.m_6144_() holds and the held
 * item is Items.f_42590_, the server spends counts from the block entity's "RecipesUsed" tag until
 * their summed m_43750_() amounts reach a threshold. On success it swaps the held item for
 * Items.f_42612_, plays FILL_SUCCESS_SOUND, writes the tag back and cancels the event; otherwise
 * it plays EMPTY_SOUND. The constructor registers the sounds on the mod bus and the handler on the
 * Forge bus.
 */
package com.pelvolor.giacomos_experience_bottler;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(BottlerMod.MODID)
public class BottlerMod {

	// Define mod id in a common place for everything to reference
	public static final String MODID = "giacomos_experience_bottler";
	public static final String VERSION = "1.0.4 - 1.19.4 - 45.0.39";

	public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, MODID);
	public static RegistryObject<SoundEvent> FILL_SUCCESS_SOUND = SOUND_EVENTS.register("fill_success", () -> SoundEvent.m_262824_(new ResourceLocation(MODID, "fill_success")));
	/**
	 * EMPTY_SOUND is registered under the "fill_fail" id.
	 */
	public static RegistryObject<SoundEvent> EMPTY_SOUND = SOUND_EVENTS.register("fill_fail", () -> SoundEvent.m_262824_(new ResourceLocation(MODID, "fill_fail")));


	/**
	 * Registering SOUND_EVENTS on the mod bus makes the RegistryObject fields resolvable by get().
	 * Registering this instance lets the non-static onclickBlock receive events.
	 */
	public BottlerMod() {
		IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
		SOUND_EVENTS.register(modEventBus);
		
		MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void onclickBlock(PlayerInteractEvent.RightClickBlock event)
	{
		Level level = event.getLevel();
		BlockPos pos = event.getPos();
		BlockState state = level.m_8055_(pos);
		Player player = event.getEntity();
		// Each guard returns without cancelling, so other handling of the click goes ahead.
		if (!player.m_6144_())
			return;
		
		
		InteractionHand hand = event.getHand();
		ItemStack stack = player.m_21120_(hand);
		if (stack.m_41720_() != Items.f_42590_)
			return;
		
		if (!(state.m_60734_() instanceof AbstractFurnaceBlock))
			return;
		if (!(level.m_7702_(pos) instanceof AbstractFurnaceBlockEntity))
			return;
			
		AbstractFurnaceBlockEntity blent = (AbstractFurnaceBlockEntity)level.m_7702_(pos);
		
		// The loops edit the "RecipesUsed" sub-tag of orig, but orig is loaded back into blent
		// only on success.
		CompoundTag orig = blent.m_187482_();
		
			
		if (!level.f_46443_) //for server
		{
			boolean done = false;
			RecipeManager recipeManager = level.m_7465_();
			CompoundTag compoundtag = orig.m_128469_("RecipesUsed");
			// tot sums count * m_43750_() over entries that resolve to an AbstractCookingRecipe;
			// unknown ids and other recipe types are skipped.
			float tot = 0;
			for(String s : compoundtag.m_128431_()) {
				ResourceLocation rl = new ResourceLocation(s);
				int count = compoundtag.m_128451_(s);
				Recipe<?> rec =  recipeManager.m_44043_(rl).orElse(null);
				if ((rec instanceof AbstractCookingRecipe)) {
					AbstractCookingRecipe acr = (AbstractCookingRecipe)rec;
						float amount = acr.m_43750_();
						tot += count * amount;
				}
			}
			// Example: an entry with amount 0.5 and count 30 needs ceil(7/0.5)=14, leaves 16, and
			// target drops to 0. An entry with amount 1 and count 3 gives remaining -4, so all 3
			// are spent, its count becomes 0 and target is 4 for the next key.
			float target = 7;
			for(String s : compoundtag.m_128431_()) {
				ResourceLocation rl = new ResourceLocation(s);
				int count = compoundtag.m_128451_(s);
				Recipe<?> rec =  recipeManager.m_44043_(rl).orElse(null);
				if ((rec instanceof AbstractCookingRecipe)) {
					AbstractCookingRecipe acr = (AbstractCookingRecipe)rec;
					float amount = acr.m_43750_();
					int needed = Mth.m_14167_(target / amount);
					int remaining = count - needed;
					if (remaining > 0) {
						target -= (needed * amount);
						tot -= (needed * amount);
						compoundtag.m_128405_(s, remaining);
					} else {
						target -= (count * amount);
						tot -= (count * amount);
						compoundtag.m_128405_(s, 0);
					}
					// Success needs target at or below 1, so at least 6 must be spent; if the keys
					// run out first, done stays false.
					if (target <= 1) {
						done = true;
						break;
					}
				}
			}
			if (done) {
				float max = 1.4f;
				float min = 0.5f;
				// Pitch falls as the unspent tot rises: tot 40 gives (1-0.5)^2=0.25, so
				// 0.5+0.25*0.9=0.725 plus a random term scaled by 0.02.
				float norm = Mth.m_14036_(1 - (tot / 80),0,1);
				norm = (norm*norm); // ^2
				norm = min + (norm * (max - min)) + (level.f_46441_.m_188501_() * 0.02f);
				player.m_21008_(hand, ItemUtils.m_41813_(stack,player, new ItemStack(Items.f_42612_)));
				
				level.m_5594_(null, pos, FILL_SUCCESS_SOUND.get(), SoundSource.BLOCKS, 0.5f, norm);
				level.m_142346_(null, GameEvent.f_157816_, pos);
				
				player.m_36246_(Stats.f_12982_.m_12902_(Items.f_42590_));

				// Loading orig back and calling m_6596_ stores the reduced counts in blent.
				blent.m_142466_(orig);
				blent.m_6596_();
				
				event.setCanceled(true);
				event.setCancellationResult(InteractionResult.m_19078_(level.f_46443_));
			} else {
				float max = 1.4f;
				float min = 0.9f;
				// The failure pitch is linear over 0.9 to 1.4, using tot/120.
				float norm = Mth.m_14036_(1 - (tot / 120),0,1);
				norm = min + (norm * (max - min)) + (level.f_46441_.m_188501_() * 0.1f);
				level.m_5594_(null, pos, EMPTY_SOUND.get(), SoundSource.BLOCKS, 0.4f, norm);
			}
		} else {
			// On the client every click that passes the guards is cancelled, whatever the server
			// decides.
			event.setCanceled(true);
			event.setCancellationResult(InteractionResult.m_19078_(level.f_46443_));
		}
			
 
	}

}
