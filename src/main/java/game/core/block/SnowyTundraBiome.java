/*
 * Defines the snowy tundra biome: its snowy flag, foliage colour, height lookup, precipitation and
 * two snow generation passes. The constructor starts the biome with snowy set to false and turns
 * precipitation on, and snowAt later recomputes that flag from the block at a position. The first
 * generateSnow pass turns dark spots over opaque blocks into snow and, in bright spots, hardens
 * nearby dirt-soiled snow into snow blocks. The second pass makes 128 random-walk attempts across
 * snow-block ground and puts a plant or a snow placer state on blocks whose soil is grass.
 */
package game.core.block;

import game.core.world.biome.Biome;

import addon.core.config.Settings;
import game.core.block.material.Biomes;
import game.core.block.property.Identifier;
import game.core.block.state.GenerationSettings;
import game.core.block.state.SurfaceConfig;
import game.core.feature.Feature;
import game.core.generation.GenerationStep;
import game.core.registry.Blocks;
import game.core.util.BlockPos;
import game.core.util.Precipitation;
import game.core.world.BlockReader;
import game.core.world.Climate;
import game.core.world.WorldGenRegion;
import game.core.world.color.Heightmap;

import java.util.Random;

public class SnowyTundraBiome extends Biome implements BiomeDecorator {
    public static final Identifier SNOWY_KEY = Identifier.of("snowy");

    protected SnowyTundraBiome() {
        super(Biomes.SNOWY_TUNDRA);
        this.setOption(settingStore.getInstance().with(SNOWY_KEY, false));
        this.setHasPrecipitation(true);
        this.addDecorationStep(GenerationStep.VEGETAL_DECORATION);
    }

    @Override
    public GenerationSettings snowAt(GenerationSettings world, BlockReader reader, BlockPos pos) {
        Biome state = reader.getBlockState(pos.getPos()).getBlock();
        // Snowy is true only when the block here is ice or water.
        return world.with(SNOWY_KEY, state == Blocks.ICE || state == Blocks.WATER);
    }

    @Override
    public int getFoliageColor() {
        return Climate.getFoliage(0.5D, 1.0D);
    }

    @Override
    public int getFoliageColor(GenerationSettings world) {
        return this.getFoliageColor();
    }

    @Override
    public int getHeight(BlockReader reader, BlockPos pos, int offset) {
        return Heightmap.getHeight(reader, pos);
    }

    @Override
    public void generateSnow(WorldGenRegion world, BlockPos pos, GenerationSettings settings, Random random) {
        if (!world.isFlat) {
            // Light below 4 over a block with opacity above 2 becomes snow; light from 4 to 8
            // changes nothing.
            if (world.getLightLevel(pos.getPos()) < 4 && world.getBlockState(pos.getPos()).getBlock().getLightOpacity() > 2) {
                world.setBlockState(pos, Blocks.SNOW.getDefaultState());
            } else if (world.getLightLevel(pos.getPos()) >= 9) {
                for(int i = 0; i < 4; ++i) {
                    // The offsets span -1..1 on x and z and -3..1 on y, so each of the four tries
                    // lands within a 3x5x3 box that sits mostly below pos.
                    BlockPos offsetPos = pos.offset(random.nextInt(3) - 1,random.nextInt(5) - 3, random.nextInt(3) - 1);
                    Biome above = world.getBlockState(offsetPos.above()).getBlock();
                    GenerationSettings offsetState = world.getBlockState(offsetPos);
                    // All four conditions must hold: the block is snow with dirt soil, it has at
                    // least light 4, and the block above has opacity 2 or less.
                    if (offsetState.getBlock() == Blocks.SNOW && offsetState.getValue(Soil.SOIL_TYPE) == Soil.SoilType.DIRT && world.getLightLevel(offsetPos.getPos()) >= 4 && above.getLightOpacity() <= 2) {
                        world.setBlockState(offsetPos, Blocks.SNOW_BLOCK.getDefaultState());
                    }
                }

            }
        }
    }

    @Override
    public Feature getFeature(GenerationSettings world, Random random, int offset) {
        // Delegates to the snow block, using its default state with the soil type forced to dirt.
        return Blocks.SNOW.getFeature(Blocks.SNOW.getDefaultState().with(Soil.SOIL_TYPE, Soil.SoilType.DIRT), random, offset);
    }

    @Override
    public boolean canPlace(WorldGenRegion world, BlockPos pos, GenerationSettings settings, boolean flag) {
        return true;
    }

    @Override
    public boolean canPlace(WorldGenRegion world, Random random, BlockPos pos, GenerationSettings settings) {
        return true;
    }

    @Override
    public void generateSnow(WorldGenRegion world, Random random, BlockPos pos, GenerationSettings settings) {
        BlockPos current = pos.getPos();

        attempts:
        for (int level = 0; level < 128; level++) {
            BlockPos cursor = current;

            // random walk; the attempt is dropped once the path leaves snow-block ground or hits a solid block
            for (int depth = 0; depth < level / 16; depth++) {
                // The y step truncates toward zero: it is +1 or -1 only when the first draw is ±1
                // and the second is 2, so each has a chance of 1 in 9.
                cursor = cursor.offset(
                    random.nextInt(3) - 1,
                    (random.nextInt(3) - 1) * random.nextInt(3) / 2,
                    random.nextInt(3) - 1
                );
                if (world.getBlockState(cursor.below()).getBlock() == Blocks.SNOW_BLOCK && !world.getBlockState(cursor).getBlock().isSolid()) {
                    continue;
                }
                continue attempts;
            }
            if (world.getBlockState(cursor).getBlock().soil == Biomes.GRASS) {
                // One attempt in eight places a plant kind chosen by the placer at the cursor; the
                // rest place a snow placer state with grass layers. Both are set with flag 3 only
                // if canPlace accepts them.
                if (random.nextInt(8) == 0) {
                    Plant.Kind placer = world.getPlacer(cursor).place(random, cursor);
                    Plant block = placer.getBlock().getDefaultBlock();
                    GenerationSettings state = block.getDefaultState().with(block.getTypeProperty(), placer);
                    if (block.canPlace(world, cursor, state))
                        world.setBlockState(cursor, state, 3);
                } else {
                    GenerationSettings placer = Blocks.SNOW_PLACER.getDefaultState().with(GrassPlant.LAYERS, GrassPlant.Material.GRASS);
                    if (Blocks.SNOW_PLACER.canPlace(world, cursor, placer))
                        world.setBlockState(cursor, placer, 3);
                }
            }
        }
    }

    @Override
    public Precipitation getPrecipitation() {
        // When custom weather is enabled, the superclass decides; otherwise the biome always
        // snows.
        return Settings.CUSTOM_WEATHER ? super.getPrecipitation() : Precipitation.SNOW;
    }

    @Override
    public int getSeaLevel(GenerationSettings world) {
        return 0;
    }

    @Override
    protected SurfaceConfig createSurfaceConfig() {
        return new SurfaceConfig(this, SNOWY_KEY);
    }
}
