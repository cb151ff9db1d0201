/*
 * Builds a small walled room with a mob spawner during world generation. A first pass only reads
 * blocks: it checks that the floor and ceiling layers around the position are solid and counts air
 * gaps in the walls at floor level. Only when that count is between one and five does a second
 * pass carve the interior and rebuild the shell, then up to two loot chests are placed against
 * walls and a spawner goes at the centre. A rejected site returns false before any block has
 * changed.
 */
package __i.__s.__e.__me.__y;

import client.game.world.gen.feature.Feature;
import game.core.world.World;
import __i.__s.__i.Blocks;
import __i.__s.__i.Items;
import game.core.block.material.Material;
import game.core.util.BlockPos;
import game.core.util.Direction;
import __i.__s.__r.LootEntry;
import app.game.tileentity.TileEntityChest;
import client.game.tileentity.MobSpawnerTileEntity;
import app.game.tileentity.TileEntity;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MobSpawnerFeature extends Feature {

    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * Zombie is listed twice, so the uniform pick in randomMobName gives Zombie half the time and
     * Skeleton or Spider a quarter each.
     */
    private static final String[] MOB_NAMES = {"Skeleton", "Zombie", "Zombie", "Spider"};
    private static final List<LootEntry> LOOT_TABLE = Lists.newArrayList(new LootEntry(Items.SADDLE, 0, 1, 1, 10), new LootEntry(Items.IRON_INGOT, 0, 1, 4, 10), new LootEntry(Items.BREAD, 0, 1, 1, 10), new LootEntry(Items.WHEAT, 0, 1, 4, 10), new LootEntry(Items.GUNPOWDER, 0, 1, 4, 10), new LootEntry(Items.STRING, 0, 1, 4, 10), new LootEntry(Items.BUCKET, 0, 1, 1, 10), new LootEntry(Items.GOLDEN_APPLE, 0, 1, 1, 1), new LootEntry(Items.REDSTONE, 0, 1, 4, 10), new LootEntry(Items.RECORD_13, 0, 1, 1, 4), new LootEntry(Items.RECORD_CAT, 0, 1, 1, 4), new LootEntry(Items.NAME_TAG, 0, 1, 1, 10), new LootEntry(Items.GOLDEN_HORSE_ARMOR, 0, 1, 1, 2), new LootEntry(Items.IRON_HORSE_ARMOR, 0, 1, 1, 5), new LootEntry(Items.DIAMOND_HORSE_ARMOR, 0, 1, 1, 1));

    @Override
    public boolean generate(World world, Random random, BlockPos blockpos) {
        int yo = 3;
        int xo = random.nextInt(2) + 2;
        int x0 = -xo - 1;
        int x1 = xo + 1;
        int y0 = -1;
        int y1 = 4;
        int zo = random.nextInt(2) + 2;
        int z0 = -zo - 1;
        int z1 = zo + 1;
        // number of two-block-high openings in the walls at floor level
        int openingCount = 0;
        int x;
        int y;
        int z;

        for(x = x0; x <= x1; ++x) {
            for(y = -1; y <= 4; ++y) {
                for(z = z0; z <= z1; ++z) {
                    BlockPos curPos = blockpos.add(x, y, z);
                    Material material = world.getBlockState(curPos).getBlock().getMaterial();
                    boolean isSolid = material.isSolid();
                    // Any non-solid block in the floor layer (y = -1) or ceiling layer (y = 4)
                    // rejects the site at once.
                    if (y == -1 && !isSolid) {
                        return false;
                    }

                    if (y == 4 && !isSolid) {
                        return false;
                    }

                    // A wall column counts as an opening when both its floor-level block and the
                    // block above it are air. Corner columns are on the shell, so they can count
                    // too.
                    if ((x == x0 || x == x1 || z == z0 || z == z1) && y == 0 && world.isAirBlock(curPos) && world.isAirBlock(curPos.up())) {
                        ++openingCount;
                    }
                }
            }
        }

        // Zero openings, or more than five, reject the site.
        if (openingCount >= 1 && openingCount <= 5) {
            for(x = x0; x <= x1; ++x) {
                // Because y runs downward, each shell block's test of the block below it sees that
                // lower block before this pass has changed it.
                for(y = 3; y >= -1; --y) {
                    for(z = z0; z <= z1; ++z) {
                        BlockPos curPos = blockpos.add(x, y, z);
                        if (x == x0 || y == -1 || z == z0 || x == x1 || y == 4 || z == z1) {
                            // A shell block sitting on a non-solid block becomes air rather than
                            // wall. Only blocks at world Y of 0 or above get this test.
                            if (curPos.getY() >= 0 && !world.getBlockState(curPos.down()).getBlock().getMaterial().isSolid()) {
                                world.setBlockToAir(curPos);
                            } else if (world.getBlockState(curPos).getBlock().getMaterial().isSolid() && world.getBlockState(curPos).getBlock() != Blocks.CHEST) {
                                // nextInt(4) != 0 holds three times in four, so the floor is
                                // mostly FLOOR_BLOCK with some WALL_BLOCK mixed in.
                                if (y == -1 && random.nextInt(4) != 0) {
                                    world.setBlockState(curPos, Blocks.FLOOR_BLOCK.getDefaultState(), 2);
                                } else {
                                    world.setBlockState(curPos, Blocks.WALL_BLOCK.getDefaultState(), 2);
                                }
                            }
                        } else if (world.getBlockState(curPos).getBlock() != Blocks.CHEST) {
                            world.setBlockToAir(curPos);
                        }
                    }
                }
            }

            // There are two chest slots, each with up to three random tries. The break leaves only
            // the inner loop, so a success moves on to the next slot.
            for(x = 0; x < 2; ++x) {
                for(y = 0; y < 3; ++y) {
                    // This gives an offset in [-xo, xo]; with xo = 3, nextInt(7) yields 0..6, and
                    // subtracting 3 gives -3..3. The chest goes at the room's floor level.
                    int chestX = blockpos.getX() + random.nextInt(xo * 2 + 1) - xo;
                    int posY = blockpos.getY();
                    z = blockpos.getZ() + random.nextInt(zo * 2 + 1) - zo;
                    BlockPos curPos = new BlockPos(chestX, posY, z);
                    if (world.isAirBlock(curPos)) {
                        int adjacentSolidBlockCount = 0;

                        Direction horDir;
                        // The update clause runs after the body has assigned horDir, adding one
                        // for each solid horizontal neighbour.
                        for(Iterator<Direction> dirIter = Direction.Plane.HORIZONTAL.iterator(); dirIter.hasNext(); adjacentSolidBlockCount += world.getBlockState(curPos.offset(horDir)).getBlock().getMaterial().isSolid() ? 1 : 0) {
                            horDir = dirIter.next();
                        }

                        // Exactly one solid neighbour means the chest stands against a single
                        // wall, not in a corner.
                        if (adjacentSolidBlockCount == 1) {
                            world.setBlockState(curPos, Blocks.CHEST.getStateForPlacement(world, curPos, Blocks.CHEST.getDefaultState()), 2);
                            List<LootEntry> randomLoot = LOOT_TABLE;
                            randomLoot = LootEntry.combine(randomLoot, Items.ENCHANTED_BOOK.createRandomLoot(random));
                            TileEntity tileEntity = world.getTileEntity(curPos);
                            // If the position holds no chest tile entity, the chest stays empty.
                            if (tileEntity instanceof TileEntityChest) {
                                TileEntityChest chestTileEntity = (TileEntityChest)tileEntity;
                                LootEntry.fillChest(random, randomLoot, chestTileEntity, 8);
                            }
                            break;
                        }
                    }
                }
            }

            // The spawner replaces the centre block, which the interior pass has already cleared.
            world.setBlockState(blockpos, Blocks.SPAWNER.getDefaultState(), 2);
            TileEntity tileEntity = world.getTileEntity(blockpos);
            if (tileEntity instanceof MobSpawnerTileEntity) {
                MobSpawnerTileEntity mobSpawnerTileEntity = (MobSpawnerTileEntity)tileEntity;
                mobSpawnerTileEntity.getSpawnerLogic().setEntityId(this.randomMobName(random));
            } else {
                // The failure is only logged; generation still reports success.
                LOGGER.error(new StringBuilder().append("Failed to fetch mob spawner entity at (").append(blockpos.getX()).append(", ").append(blockpos.getY()).append(", ").append(blockpos.getZ()).append(")").toString());
            }

            return true;
        } else {
            return false;
        }
    }

    private String randomMobName(Random rand) {
        return MOB_NAMES[rand.nextInt(MOB_NAMES.length)];
    }
}
