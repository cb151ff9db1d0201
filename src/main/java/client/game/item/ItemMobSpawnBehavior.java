/*
 * Implements the spawn egg item, whose stack metadata is an entity id looked up in EntityList to
 * pick its display name and two tint colors. Using it on a mob spawner block retargets that
 * spawner; using it on any other block spawns the entity on the clicked face, and right-clicking
 * spawns it inside a levelled block hit by a ray trace. Both use paths act only on the server
 * world, go through the static spawn method, and take one item from the stack outside creative
 * mode.
 */
package client.game.item;

import game.core.block.state.BlockState;
import game.core.entity.Entity;
import game.core.entity.Mob;
import game.core.entity.LivingEntity;
import client.game.stats.StatList;
import client.game.tileentity.MobSpawnerLogic;
import app.game.tileentity.TileEntity;
import client.game.tileentity.MobSpawnerTileEntity;
import game.core.util.BlockPos;
import game.core.util.MathHelper;
import client.game.util.MovingObjectPosition;
import java.util.List;

public class ItemMobSpawnBehavior extends Item
{

    public ItemMobSpawnBehavior()
    {
        // Subtypes are on because the metadata, not the item, tells which entity each stack
        // spawns.
        this.setHasSubtypes(true);
        this.setCreativeTab(client.game.creativetab.ItemGroup.misc);
    }

    /**
     * Returns the translated name of this item, followed by the translated name of the entity the stack spawns, if
     * its metadata maps to a known entity.
     */
    @Override
    public String getItemStackDisplayName(ItemStack stack)
    {
        String s = (client.game.util.Translator.translate((this.getUnlocalizedName() + ".name"))).toString().trim();
        // Ids with no registered name give null, so the name stays the bare item name.
        String s1 = client.game.entity.EntityList.getStringFromID(stack.getMetadata());

        if (s1 != null)
        {
            s = String.valueOf(s) + " " + client.game.util.Translator.translate(("entity." + s1 + ".name"));
        }

        return s;
    }

    @Override
    public int getColorFromItemStack(ItemStack stack, int tintIndex)
    {
        // Ids with no egg entry get null here and fall through to a fixed fallback color.
        client.game.entity.EntityList.EntityEggInfo entityegginfo = (client.game.entity.EntityList.EntityEggInfo)client.game.entity.EntityList.entityEggs.get(stack.getMetadata());

        if (entityegginfo != null)
        {
            // Tint layer 0 uses the primary color; every other layer index uses the secondary one.
            return tintIndex == 0 ? entityegginfo.primaryColor : entityegginfo.secondaryColor;
        }
        else
        {
            return 16777215;
        }
    }

    @Override
    public boolean onItemUse(ItemStack stack, game.core.entity.player.Player playerIn, game.core.world.World worldIn, BlockPos pos, game.core.util.Direction facing, float x, float y, float z)
    {
        // The remote world reports success without acting, so spawning happens once, on the
        // server.
        if (worldIn.isRemote)
        {
            return true;
        }
        else if (!playerIn.canPlayerEdit(pos.offset(facing), facing, stack))
        {
            return false;
        }
        else
        {
            // The state is read before pos is moved, so the spawner and pane checks below test the
            // clicked block itself.
            BlockState iblockstate = worldIn.getBlockState(pos);

            // Using the egg on a mob spawner changes the spawner's entity type instead of spawning an entity
            if (iblockstate.getBlock() == client.game.init.Blocks.MOB_SPAWNER)
            {
                TileEntity tileentity = worldIn.getTileEntity(pos);

                // A spawner block without a spawner tile entity falls through to ordinary
                // spawning.
                if (tileentity instanceof MobSpawnerTileEntity)
                {
                    MobSpawnerLogic tileentityspawner = ((MobSpawnerTileEntity)tileentity).getSpawnerLogic();
                    tileentityspawner.setEntityName(client.game.entity.EntityList.getStringFromID(stack.getMetadata()));
                    // Marking both the tile entity and the block keeps the new entity type stored
                    // and updated for viewers.
                    tileentity.markDirty();
                    worldIn.markBlockForUpdate(pos);

                    if (!playerIn.capabilities.isCreativeMode)
                    {
                        --stack.stackSize;
                    }

                    return true;
                }
            }

            // The entity appears in the neighbouring block on the clicked face, the same position
            // the edit check above tested.
            pos = pos.offset(facing);
            double d0 = 0.0D;

            // Clicking the top of a pane raises the spawn by half a block: clicking a pane at y=64
            // gives pos y=65 and a spawn height of 65.5 instead of 65.0.
            if (facing == game.core.util.Direction.UP && iblockstate.getBlock() instanceof game.core.block.PaneBlock)
            {
                d0 = 0.5D;
            }

            Entity entity = spawn(worldIn, stack.getMetadata(), (double)pos.getX() + 0.5D, (double)pos.getY() + d0, (double)pos.getZ() + 0.5D);

            // A null entity means the id has no egg entry, so the stack is left untouched, yet the
            // method still reports success.
            if (entity != null)
            {
                if (entity instanceof LivingEntity && stack.hasDisplayName())
                {
                    entity.setCustomName(stack.getDisplayName());
                }

                if (!playerIn.capabilities.isCreativeMode)
                {
                    --stack.stackSize;
                }
            }

            return true;
        }
    }

    /**
     * Called when the item is right-clicked; spawns the creature into the liquid block the player is looking at.
     */
    @Override
    public ItemStack onItemRightClick(ItemStack stackIn, game.core.world.World worldIn, game.core.entity.player.Player playerIn)
    {
        if (worldIn.isRemote)
        {
            return stackIn;
        }
        else
        {
            // The hit may be an entity or nothing; only a block hit is acted on below.
            MovingObjectPosition movingobjectposition = this.rayTrace(worldIn, playerIn, true);

            if (movingobjectposition == null)
            {
                return stackIn;
            }
            else
            {
                if (movingobjectposition.typeOfHit == MovingObjectPosition.MovingObjectType.BLOCK)
                {
                    BlockPos blockpos = movingobjectposition.getBlockPos();

                    // The player must be allowed both to mine and to edit the hit block before
                    // anything spawns.
                    if (!worldIn.canMineBlock(playerIn, blockpos))
                    {
                        return stackIn;
                    }

                    if (!playerIn.canPlayerEdit(blockpos, movingobjectposition.sideHit, stackIn))
                    {
                        return stackIn;
                    }

                    // Only levelled blocks accept a spawn here, centred at +0.5 on all three axes.
                    if (worldIn.getBlockState(blockpos).getBlock() instanceof game.core.block.LevelledBlock)
                    {
                        Entity entity = spawn(worldIn, stackIn.getMetadata(), (double)blockpos.getX() + 0.5D, (double)blockpos.getY() + 0.5D, (double)blockpos.getZ() + 0.5D);

                        if (entity != null)
                        {
                            if (entity instanceof LivingEntity && stackIn.hasDisplayName())
                            {
                                ((Mob)entity).setCustomName(stackIn.getDisplayName());
                            }

                            if (!playerIn.capabilities.isCreativeMode)
                            {
                                --stackIn.stackSize;
                            }

                            // This path records a use statistic, and only after a successful
                            // spawn; onItemUse records none.
                            playerIn.addStat(StatList.objectUseStats[Item.getIdFromItem(this)]);
                        }
                    }
                }

                return stackIn;
            }
        }
    }

    /**
     * Spawns the creature with the given entity id at the given coordinates.
     */
    public static Entity spawn(game.core.world.World worldIn, int entityID, double x, double y, double z)
    {
        // Checking the egg map first means ids without an egg entry never reach EntityList.create.
        if (!client.game.entity.EntityList.entityEggs.containsKey(entityID))
        {
            return null;
        }
        else
        {
            Entity entity = null;

            // The loop runs exactly once, so at most one entity is created.
            for (int i = 0; i < 1; ++i)
            {
                entity = client.game.entity.EntityList.create(entityID, worldIn);

                if (entity instanceof LivingEntity)
                {
                    Mob entityliving = (Mob)entity;
                    // Yaw is random, then wrapped into the -180 to 180 range: a draw of 0.75 gives
                    // 270, stored as -90; pitch is always 0.
                    entity.setLocationAndAngles(x, y, z, MathHelper.wrapAngleTo180(worldIn.rand.nextFloat() * 360.0F), 0.0F);
                    // Head and body yaw are set to the same heading so the new mob faces one way.
                    entityliving.rotationYawHead = entityliving.rotationYaw;
                    entityliving.renderYawOffset = entityliving.rotationYaw;
                    // Initial spawn setup runs before the entity joins the world, with difficulty
                    // taken at its own position.
                    entityliving.onInitialSpawn(worldIn.getDifficultyForLocation(new BlockPos(entityliving)), null);
                    worldIn.spawnEntityInWorld(entity);
                    entityliving.playLivingSound();
                }
            }

            return entity;
        }
    }

    /**
     * Adds one spawn egg for every registered entity egg to the given list.
     *  
     * @param tab the creative tab that should be displayed
     * @param subItems the list of items that need to be filled
     */
    @Override
    public void getSubItems(Item itemIn, client.game.creativetab.ItemGroup tab, List<ItemStack> subItems)
    {
        // Adds one stack of size 1 per egg entry, with metadata set to that entry's spawnedId, in
        // the map's iteration order.
        for (client.game.entity.EntityList.EntityEggInfo entityegginfo : client.game.entity.EntityList.entityEggs.values())
        {
            subItems.add(new ItemStack(itemIn, 1, entityegginfo.spawnedId));
        }
    }

}
