/*
 * Loads the mod once through the host, then checks each behaviour by right-clicking a furnace
 * whose recipe-use counts are set per test and comparing the host's one-line summary of
 * cancellation, result, hand, inventory and furnace counts. Standard output is captured into one
 * shared buffer and cleared before every test, so sounds, game events and stats printed by the
 * stubs can be asserted, or shown to be absent. JUnit builds a new instance per test, so the
 * player field starts each test sneaking with two glass bottles.
 */
package com.pelvolor.giacomos_experience_bottler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import host.Host;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class BottlerModTest {
	static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	Player player = Host.player(new ItemStack(Items.f_42590_, 2));

	@BeforeClass
	public static void load() throws Exception {
		// Autoflush makes each printed line land in the buffer before it is read.
		System.setOut(new PrintStream(out, true));
		Host.load(BottlerMod.class.getName());
	}

	@Before
	public void clearOutput() { out.reset(); }

	@Test
	public void registersBothSoundsWithSomethingToPlay() throws Exception {
		// Set equality means exactly these two sounds, with no extra registrations.
		assertEquals(Set.of(new ResourceLocation(BottlerMod.MODID, "fill_success"), new ResourceLocation(BottlerMod.MODID, "fill_fail")), ForgeRegistries.SOUND_EVENTS.keySet());
		String sounds = new String(getClass().getResourceAsStream("/assets/giacomos_experience_bottler/sounds.json").readAllBytes());
		// Each sound needs a sounds.json entry in this exact spacing and a matching .ogg resource.
		for (ResourceLocation id : ForgeRegistries.SOUND_EVENTS.keySet())
			assertTrue(sounds.contains("\"" + id.path() + "\": { \"sounds\": [ \"" + id + "\" ] }") && getClass().getResource("/assets/giacomos_experience_bottler/sounds/" + id.path() + ".ogg") != null);
	}

	@Test
	public void fillsABottleFromTheStoredExperience() throws Exception {
		var level = Host.level(false, "minecraft:removed=1.0x9", "minecraft:iron_ingot=0.7x12");
		// The furnace still counts this recipe while the manager can no longer find it, so its 9
		// uses stay untouched.
		level.m_7465_().recipes.remove(new ResourceLocation("minecraft:removed"));
		// Iron drops from 12 uses to 2, so ten uses at 0.7 each, 7.0 experience, fill one bottle;
		// one bottle stays in hand and the filled one goes to the inventory.
		assertEquals("canceled true, result CONSUME, hand 1 minecraft:glass_bottle, inventory [1 minecraft:experience_bottle], furnace {minecraft:removed=9, minecraft:iron_ingot=2}",
			Host.click(level, player));
		String printed = out.toString();
		assertTrue(printed.contains("sound giacomos_experience_bottler:fill_success"));
		assertTrue(printed.contains("game event minecraft:fluid_pickup"));
		assertTrue(printed.contains("stat minecraft:used:minecraft:glass_bottle"));
	}

	@Test
	public void fillsTheLastBottleInTheHand() throws Exception {
		// With a single bottle in hand, the filled bottle replaces it and nothing goes to the
		// inventory.
		assertEquals("canceled true, result CONSUME, hand 1 minecraft:experience_bottle, inventory [], furnace {minecraft:iron_ingot=2}",
			Host.click(Host.level(false, "minecraft:iron_ingot=0.7x12"), Host.player(new ItemStack(Items.f_42590_))));
	}

	@Test
	public void failsWhenTooLittleIsStored() throws Exception {
		// Five uses at 0.7 give 3.5 experience, too little for a bottle here, so nothing changes
		// and only the fail sound plays.
		assertEquals("canceled false, result PASS, hand 2 minecraft:glass_bottle, inventory [], furnace {minecraft:iron_ingot=5}",
			Host.click(Host.level(false, "minecraft:iron_ingot=0.7x5"), player));
		assertTrue(out.toString().contains("sound giacomos_experience_bottler:fill_fail"));
	}

	@Test
	public void takesTheNextRecipeWhenTheFirstRunsShort() throws Exception {
		// Iron gives 2.0 experience and gold 4.0, so both are emptied to fill one bottle.
		assertEquals("canceled true, result CONSUME, hand 1 minecraft:glass_bottle, inventory [1 minecraft:experience_bottle], furnace {minecraft:iron_ingot=0, minecraft:gold_ingot=0}",
			Host.click(Host.level(false, "minecraft:iron_ingot=1.0x2", "minecraft:gold_ingot=1.0x4"), player));
	}

	@Test
	public void cancelsOnTheClientAndChangesNothing() throws Exception {
		assertEquals("canceled true, result SUCCESS, hand 2 minecraft:glass_bottle, inventory [], furnace {minecraft:iron_ingot=12}",
			Host.click(Host.level(true, "minecraft:iron_ingot=0.7x12"), player));
		// On the client, the click is canceled with SUCCESS, but nothing is printed and no counts
		// change.
		assertEquals("", out.toString());
	}

	@Test
	public void leavesOtherClicksAlone() throws Exception {
		// A plain click without sneaking, and then a click holding an experience bottle, must both
		// pass untouched.
		player.sneaking = false;
		assertEquals("canceled false, result PASS, hand 2 minecraft:glass_bottle, inventory [], furnace {minecraft:iron_ingot=12}",
			Host.click(Host.level(false, "minecraft:iron_ingot=0.7x12"), player));
		assertEquals("canceled false, result PASS, hand 1 minecraft:experience_bottle, inventory [], furnace {minecraft:iron_ingot=12}",
			Host.click(Host.level(false, "minecraft:iron_ingot=0.7x12"), Host.player(new ItemStack(Items.f_42612_))));
		assertEquals("", out.toString());
	}
}
