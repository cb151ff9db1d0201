/*
 * A block whose state holds a fill level from 0 to 3 that players, burning entities and random
 * ticks raise or lower. The interaction handler reads the held item and level: water buckets fill
 * it, while bottles, dyed leather armor and patterned banners each use one level. Every level
 * change made by an item or a burning entity goes through fillLevels, which clamps the value,
 * stores it and notifies neighbours. Comparators read the level directly, and a random tick
 * sometimes adds one.
 */
package client.game.block;

import game.core.block.Block;
import game.core.block.material.MapColor;
import game.core.block.material.Material;
import game.core.block.property.IntegerProperty;
import game.core.block.property.Property;
import game.core.block.state.BlockState;
import game.core.block.state.BlockStateContainer;
import game.core.entity.Entity;
import game.core.entity.item.EntityItem;
import game.core.entity.player.Player;
import game.core.registry.Items;
import client.game.item.Item;
import client.game.item.ItemArmor;
import client.game.item.ItemBanner;
import client.game.item.ItemStack;
import client.game.stats.StatList;
import client.game.tileentity.TileEntityBanner;
import game.core.util.BoundingBox;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.util.MathHelper;
import game.core.world.World;

import java.util.List;
import java.util.Random;

public class LevelBlock extends Block {

	/**
	 * Stored directly as the block's metadata (see getStateFromMeta), with 0 as the empty default.
	 */
	public final static IntegerProperty LEVEL = IntegerProperty.create("level", 0, 3);

	public LevelBlock() {
		super(Material.IRON, MapColor.STONE);
		setDefaultState(this.blockState.getBaseState().withProperty((Property)LevelBlock.LEVEL, 0));
	}

	@Override
	public void addCollisionBoxesToList(final World worldIn, final BlockPos pos, final BlockState state, final BoundingBox mask, final List<BoundingBox> list, final Entity collidingEntity) {
		// Each setBlockBounds call changes the block's one shared bounds, and the super call that
		// follows adds that box. The result is five boxes: a floor 5/16 high and four walls 1/8
		// thick.
		this.setBlockBounds(0.0f, 0.0f, 0.0f, 1.0f, 0.3125f, 1.0f);
		super.addCollisionBoxesToList(worldIn, pos, state, mask, list, collidingEntity);
		final float thickness = 0.125f;
		this.setBlockBounds(0.0f, 0.0f, 0.0f, thickness, 1.0f, 1.0f);
		super.addCollisionBoxesToList(worldIn, pos, state, mask, list, collidingEntity);
		this.setBlockBounds(0.0f, 0.0f, 0.0f, 1.0f, 1.0f, thickness);
		super.addCollisionBoxesToList(worldIn, pos, state, mask, list, collidingEntity);
		this.setBlockBounds(1.0f - thickness, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f);
		super.addCollisionBoxesToList(worldIn, pos, state, mask, list, collidingEntity);
		this.setBlockBounds(0.0f, 0.0f, 1.0f - thickness, 1.0f, 1.0f, 1.0f);
		super.addCollisionBoxesToList(worldIn, pos, state, mask, list, collidingEntity);
		// Restores full-cube bounds so later bounds queries don't see the last wall box.
		this.setBlockBoundsForItemRender();
	}

	@Override
	public void setBlockBoundsForItemRender() {
		this.setBlockBounds(0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f);
	}

	@Override
	public boolean isOpaqueCube() {
		return false;
	}

	@Override
	public boolean isFullCube() {
		return false;
	}

	@Override
	public void onEntityCollidedWithBlock(final World worldIn, final BlockPos pos, final BlockState state, final Entity entityIn) {
		final int level = (Integer)state.getValue((Property)LevelBlock.LEVEL);
		// The liquid top is 6/16 plus 3/16 per level: level 1 puts it at y + 9/16, and level 3 at
		// y + 15/16.
		final float surface = pos.getY() + (6.0f + 3 * level) / 16.0f;
		// a burning entity touching the contents is extinguished and uses up one level
		if (!worldIn.isRemote && entityIn.isBurning() && level > 0 && entityIn.getBoundingBox().minY <= surface) {
			entityIn.extinguish();
			this.fillLevels(worldIn, pos, state, level - 1);
		}
	}

	@Override
	public boolean canPlaceAt(final World world, final BlockPos pos, final BlockState state, final Player player, final Direction face,
	                          final float hit_x, final float hit_y, final float hit_z) {
		// On the client the click counts as handled without change, and the server applies the
		// real effect.
		if (world.isRemote) {
			return true;
		}
		final ItemStack stack = player.inventory.getCurrentItem();
		if (stack == null) {
			// An empty hand is also reported as handled.
			return true;
		}
		final int l = (Integer)state.getValue((Property)LevelBlock.LEVEL);
		final Item item = stack.getItem();
		if (item == Items.WATER_BUCKET) {
			// A full block still returns true, so the bucket is kept and nothing else happens.
			if (l < 3) {
				if (!player.capabilities.isCreativeMode) {
					player.inventory.setInventorySlotContents(player.inventory.currentItem, new ItemStack(Items.BUCKET));
				}
				player.addStat(StatList.CAULDRON_FILLED);
				this.fillLevels(world, pos, state, 3);
			}
			return true;
		}
		if (item == Items.GLASS_BOTTLE) {
			// Outside creative mode this gives a potion with damage 0, dropped 1.5 above the block
			// if the inventory is full. In creative mode the level still drops, but no potion is
			// given and the bottle is kept.
			if (l > 0) {
				if (!player.capabilities.isCreativeMode) {
					final ItemStack potion = new ItemStack(Items.POTION, 1, 0);
					if (!player.inventory.addItemStackToInventory(potion)) {
						world.spawnItem(new EntityItem(world, pos.getX() + 0.5, pos.getY() + 1.5, pos.getZ() + 0.5, potion));
					}
					else if (player instanceof Player) {
						((Player)player).sendContainerToPlayer(player.inventoryContainer);
					}
					player.addStat(StatList.CAULDRON_USED);
					stack.stackSize--;
					if (stack.stackSize <= 0) {
						player.inventory.setInventorySlotContents(player.inventory.currentItem, null);
					}
				}
				// Lowering the level is the only effect of this branch that does not depend on
				// game mode.
				this.fillLevels(world, pos, state, l - 1);
			}
			return true;
		}
		if (l > 0 && item instanceof ItemArmor) {
			final ItemArmor armor = (ItemArmor)item;
			// Only dyed leather armor is cleaned; undyed or other armor falls through to the
			// banner check.
			if (armor.getArmorMaterial() == ItemArmor.ArmorMaterial.LEATHER && armor.hasColor(stack)) {
				armor.removeColor(stack);
				this.fillLevels(world, pos, state, l - 1);
				player.addStat(StatList.ARMOR_CLEANED);
				return true;
			}
		}
		if (l > 0 && item instanceof ItemBanner && TileEntityBanner.getPatterns(stack) > 0) {
			// One cleaned copy is made, leaving the held stack untouched until the branches below.
			final ItemStack cleaned = stack.copy();
			cleaned.stackSize = 1;
			TileEntityBanner.removeBannerData(cleaned);
			// In survival the last banner is replaced in place. Otherwise the cleaned copy is
			// added or dropped, and the held stack shrinks only outside creative.
			if (stack.stackSize <= 1 && !player.capabilities.isCreativeMode) {
				player.inventory.setInventorySlotContents(player.inventory.currentItem, cleaned);
			}
			else {
				if (!player.inventory.addItemStackToInventory(cleaned)) {
					world.spawnItem(new EntityItem(world, pos.getX() + 0.5, pos.getY() + 1.5, pos.getZ() + 0.5, cleaned));
				}
				else if (player instanceof Player) {
					((Player)player).sendContainerToPlayer(player.inventoryContainer);
				}
				player.addStat(StatList.BANNER_CLEANED);
				if (!player.capabilities.isCreativeMode) {
					stack.stackSize--;
				}
			}
			// Creative cleaning leaves the level unchanged, unlike the bottle branch.
			if (!player.capabilities.isCreativeMode) {
				this.fillLevels(world, pos, state, l - 1);
			}
			return true;
		}
		// Any other item, or an empty block for armor and banners, is left unhandled.
		return false;
	}

	public void fillLevels(final World world, final BlockPos pos, final BlockState state, final int level) {
		// Clamping keeps callers passing level - 1 at 0 or refill values at 3. Flag 2 sends the
		// change to clients, and the neighbour notice lets comparators re-read the level.
		world.setBlockState(pos, state.withProperty((Property)LevelBlock.LEVEL, MathHelper.clamp(level, 0, 3)), 2);
		world.notifyNeighbors(pos, this);
	}

	@Override
	public void randomTick(final World world, final BlockPos pos) {
		// Only one random tick in 20 does anything, and then the level rises by one and stops at
		// 3.
		if (world.random.nextInt(20) == 1) {
			final BlockState iblockstate = world.getState(pos);
			if ((Integer)iblockstate.getValue((Property)LevelBlock.LEVEL) < 3) {
				world.setBlockState(pos, iblockstate.cycleProperty((Property)LevelBlock.LEVEL), 2);
			}
		}
	}

	@Override
	public Item getItemDropped(final BlockState state, final Random random, final int fortune) {
		// The drop is the same at any level, so the contents are lost when broken.
		return Items.CAULDRON;
	}

	@Override
	public Item getItem(final World world, final BlockPos pos) {
		return Items.CAULDRON;
	}

	@Override
	public boolean hasComparatorInputOverride() {
		return true;
	}

	@Override
	public int getComparatorInputOverride(final World world, final BlockPos pos) {
		// The comparator signal equals the level, 0 to 3.
		return (Integer)world.getState(pos).getValue((Property)LevelBlock.LEVEL);
	}

	@Override
	public BlockState getStateFromMeta(final int meta) {
		return this.getDefaultState().withProperty((Property)LevelBlock.LEVEL, meta);
	}

	@Override
	public int getMetaFromState(final BlockState state) {
		return (Integer)state.getValue((Property)LevelBlock.LEVEL);
	}

	@Override
	protected BlockStateContainer createBlockState() {
		return new BlockStateContainer(this, new Property[] { LevelBlock.LEVEL });
	}

}
