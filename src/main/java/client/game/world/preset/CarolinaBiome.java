/*
 * Registers one fixed forest-category preset with each instance it constructs, after the base
 * constructor has set up the registry.
 */
package client.game.world.preset;

import client.game.config.GenSettings;
import client.game.storage.BiomeInfo;
import client.game.storage.BiomeLookup;
import client.game.world.BiomeBase;
import client.game.world.BiomeBuilder;
import client.game.world.SizeSpec;

import net.minecraft.server.MinecraftServer;

public class CarolinaBiome extends BiomeBase {
	public CarolinaBiome(MinecraftServer server, BiomeLookup lookup, BiomeInfo info, int id, GenSettings settings) {
		super(server, lookup, info, id, settings);

		this.registry.register(PRESET);
	}

	// Fixed seed taken from the hash of a place name
	private static final long SEED = "North Carolina".hashCode();
	/**
	 * Declared after SEED because static fields initialize in textual order; if it were placed
	 * earlier, it would read SEED as zero.
	 */
	public static final BiomeBuilder PRESET = new BiomeBuilder(SEED, BiomeBuilder.BiomeCategory.FOREST, true, false, SizeSpec.DEFAULT_SIZE).build();
}
