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
public class BottlerMod
{
    public static final String MODID = "giacomos_experience_bottler";
    public static final String VERSION = "1.0.1-1.19.2";
	public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, MODID);
	
	//Sound Events
	public static RegistryObject<SoundEvent> FILL_SUCCESS_SOUND = SOUND_EVENTS.register("fill_success", () -> new SoundEvent(new ResourceLocation(MODID, "fill_success")));
	public static RegistryObject<SoundEvent> EMPTY_SOUND = SOUND_EVENTS.register("fill_fail", () -> new SoundEvent(new ResourceLocation(MODID, "fill_fail")));

    public BottlerMod()
    {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // The sound entries only exist once this register is attached to the mod event bus.
        SOUND_EVENTS.register(modEventBus);
		
		// This instance is registered so that the non-static click handler receives game events.
		MinecraftForge.EVENT_BUS.register(this);
    }

	@SubscribeEvent
	public void onclickBlock(PlayerInteractEvent.RightClickBlock event) {
		// returns block level
		Level level = event.getLevel();
		
		// return block position
		BlockPos pos = event.getPos();
		
		// returns current state of clicked block
		BlockState state = level.m_8055_(pos);
		
		// which player right clicked the block
		Player player = event.getEntity();
		
		// main hand or off hand?
		InteractionHand hand = event.getHand();
		
		// Item in the hand of the player at time of right click
		ItemStack stack = player.m_21120_(hand);
		
		// check if the right clicked block is a furnace 
		if (state.m_60734_() instanceof AbstractFurnaceBlock && level.m_7702_(pos) instanceof AbstractFurnaceBlockEntity blent) {
			CompoundTag orig = blent.m_187482_();
			
			// if you right-click with glass bottle
			
			if (stack.m_41720_() == Items.f_42590_) {

				// if client then you cannot proceed further
				if (level.f_46443_){
					//This is client side stuff it's not supposed to do anything important, so the event can be canceled.
					event.setCanceled(true);
					event.setCancellationResult(InteractionResult.m_19078_(level.f_46443_));
                    return;
				}else{
					boolean done = false;
					RecipeManager recipeManager = level.m_7465_();
					CompoundTag compoundtag = orig.m_128469_("RecipesUsed");
					//Check if the furnace is holding enough xp to bottle
					//Find how much xp we have
					float tot = 0.0F;
					for(String s : compoundtag.m_128431_()) {
						ResourceLocation resourcelocation = new ResourceLocation(s);
						int count = compoundtag.m_128451_(s);
						 // Entries whose id resolves to no recipe, or to a recipe that is not a
						 // cooking recipe, add nothing to the total.
						 Recipe<?> rec = recipeManager.m_44043_(resourcelocation).orElse(null);
        					if(rec instanceof AbstractCookingRecipe) {
								AbstractCookingRecipe acr = (AbstractCookingRecipe)rec;
								float amount = acr.m_43750_();
								tot+= count*amount;
							}
					}
					// Without sneaking the event is left uncancelled, so the click goes on as a
					// normal furnace interaction.
					if(!player.m_6144_())return; //Only bottle while sneaking
					float target = 7.0F; //amount needed to bottle
					// This takes experience from the entries in key order until the bottle's 7
					// points are covered. The total is lowered by the same amounts, so afterwards
					// it holds what is left.
					for(String s : compoundtag.m_128431_()) {
						ResourceLocation resourcelocation = new ResourceLocation(s);
						int count = compoundtag.m_128451_(s);
						Recipe<?> rec = recipeManager.m_44043_(resourcelocation).orElse(null);
        					if(!(rec instanceof AbstractCookingRecipe)) continue;
							
							AbstractCookingRecipe acr = (AbstractCookingRecipe)rec;
							float amount = acr.m_43750_();
							int needed = Mth.m_14167_(target/amount);
							int remaining = count - needed;
							// Only the needed recipe uses are taken from this entry. If it has no
							// more than that, it is used up and set to zero.
							if(remaining >0){
								float f = needed*amount;
								target -= f;
								tot -= f;
								compoundtag.m_128405_(s, remaining);
							}else{
								float f = count*amount;
								target -= f;
								tot -= f;
								compoundtag.m_128405_(s, 0);
							}
							// A remainder of up to 1 point is allowed, so 6 points taken is enough
							// to fill a bottle.
							if(target <= 1){
								done = true;
								break;//We win
							}
					}
					
					if(done){
						float max = 1.4F; //Highest pitch
						float min = 0.5F; //Lowest pitch
						
						// For example, with 40 points left this gives 1 - 40/80 = 0.5, which
						// squares to 0.25. The pitch is then 0.5 + 0.25 * 0.9 = 0.725, plus up to
						// 0.02 of random offset.
						float norm = Mth.m_14036_(1.0F - tot/80.0F, 0.0F, 1.0F);//Pitch drops as more experience remains stored
						norm = norm*norm;
						norm = min + norm*(max - min) + level.f_46441_.m_188501_()*0.02F;
						//Replace one bottle from the stack with an experience bottle
						player.m_21008_(hand, ItemUtils.m_41813_(stack, player, new ItemStack(Items.f_42612_)));
						//Fire off sound
						level.m_5594_(null, pos, FILL_SUCCESS_SOUND.get(), SoundSource.BLOCKS, 0.5f, norm);
						level.m_142346_(null, GameEvent.f_157816_, pos);			  
						player.m_36246_(Stats.f_12982_.m_12902_(Items.f_42590_));
						//Here we set the furnace tag to the edited one
						blent.m_142466_(orig);
						blent.m_6596_();
						//Prevent others from taking it, or the rest of the interaction
						event.setCanceled(true);
						event.setCancellationResult(InteractionResult.m_19078_(level.f_46443_));
						return;
					}else{
						//Not enough experience stored to bottle
						float max = 1.4F; //Highest pitch
						float min = 0.9F; //Lowest pitch
						
						// The failure pitch runs from 1.4 with nothing stored down to 0.9 at 120
						// points, plus up to 0.1 of random offset.
						float norm = Mth.m_14036_(1.0F - tot/120.0F, 0.0F, 1.0F);
						norm = min + norm*(max - min) + level.f_46441_.m_188501_()*0.1F;
						//Fire off sound of failure
						level.m_5594_(null, pos, EMPTY_SOUND.get(), SoundSource.BLOCKS, 0.4f, norm);
						return;
					}
				}
			}
		}
	}
}
