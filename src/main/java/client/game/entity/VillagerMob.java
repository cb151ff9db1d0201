/*
 * Hanging entity used as a lead anchor. A player holding a lead moves the mobs they lead onto it,
 * and any other server-side interaction removes it. It counts as attached only while its hanging
 * block is a PaneBlock. spawn places a new one, and findAt locates an existing one by its hanging
 * position.
 */
package client.game.entity;

import java.util.Iterator;
import java.util.List;

import game.core.block.PaneBlock;
import __i.__s.__i.Items;
import game.core.entity.Entity;
import game.core.entity.LivingEntity;
import game.core.entity.player.Player;
import client.game.item.ItemStack;
import game.core.nbt.CompoundTag;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.util.Direction;
import game.core.world.World;

public class VillagerMob extends HangingEntity {
	public VillagerMob(World owner) {
		super(owner);
	}

	public VillagerMob(World owner, BlockPos pos) {
		super(owner, pos);

		// Centres the entity in the block, e.g. pos (2, 64, 3) gives (2.5, 64.5, 3.5).
		setPosition(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5);

		final float offset = 0.125f;
		final float halfWidth = 0.1875f;
		final float halfHeight = 0.25f;
		// The box is 0.375 wide in x and z and 0.5 tall, lifted by 0.125, so y spans posY - 0.125
		// to posY + 0.375.
		setBoundingBox(new BoundingBox(this.posX - halfWidth, this.posY - halfHeight + offset, this.posZ - halfWidth, this.posX + halfWidth, this.posY + halfHeight + offset, this.posZ + halfWidth));
	}

	@Override
	protected void initData() {
		super.initData();
	}

	@Override
	public void updateFacing(Direction direction) {
	}

	@Override
	public int getWidthPixels() {
		return 9;
	}

	@Override
	public int getHeightPixels() {
		return 9;
	}

	@Override
	public float getEyeHeight() {
		return -0.0625f;
	}

	@Override
	public boolean isInRenderRange(double distance) {
		// Distances under 1024 render; 1024 and above do not.
		if (distance < 1024.0) {
			return true;
		}
		return false;
	}

	@Override
	public void onBroken(Entity breaker) {
	}

	@Override
	public boolean saveToTag(CompoundTag tag) {
		return false;
	}

	@Override
	public void writeCustomData(CompoundTag tag) {
	}

	@Override
	public void readCustomData(CompoundTag tag) {

	}

	@Override
	public boolean interact(Player player) {
        ItemStack heldItem = player.getHeldItem();
        boolean leashed = false;
        // a player holding a lead ties the mobs they are leading to this knot
        if (heldItem != null && heldItem.getItem() == Items.LEAD && !this.world.isClient) {
            double range = 7.0D;
            // Scans a cube reaching 7 blocks each way from the knot and moves every leashed mob
            // whose holder is this player onto the knot.
            for (LivingEntity living : (List<LivingEntity>) (List) this.world.getEntitiesWithin(LivingEntity.class, new BoundingBox(this.posX - range, this.posY - range, this.posZ - range, this.posX + range, this.posY + range, this.posZ + range))) {
                if (living.isLeashed() && living.getLeashHolder() == player) {
                    living.setLeashHolder(this, true);
                    leashed = true;
                }
            }
        }

        // otherwise the knot is removed; in creative mode the mobs tied to it are released
        if (!this.world.isClient && !leashed) {
            this.remove();
            // The entity is already removed, but the scan still uses its position, and only mobs
            // still held by this knot are released.
            if (player.abilities.isCreativeMode) {
                double range = 7.0D;
                for (LivingEntity living : (List<LivingEntity>) (List) this.world.getEntitiesWithin(LivingEntity.class, new BoundingBox(this.posX - range, this.posY - range, this.posZ - range, this.posX + range, this.posY + range, this.posZ + range))) {
                    if (living.isLeashed() && living.getLeashHolder() == this) {
                        living.clearLeash(true, false);
                    }
                }

				return true;
            }
        }
        // The client side always reports the interaction as handled without changing anything.
        return true;
    }

    @Override
    public boolean onValidSurface() {
        return this.world.getBlockState(this.hangingPos).getBlock() instanceof PaneBlock;
    }

    public static VillagerMob spawn(World owner, BlockPos pos) {
		VillagerMob mob = new VillagerMob(owner, pos);
		// forceSpawn is set before spawnEntity so that the flag is in place when the world
		// receives the entity.
		mob.forceSpawn = true;
		owner.spawnEntity(mob);

		return mob;
	}

	public static VillagerMob findAt(World owner, BlockPos pos) {
		int x = pos.getX();
		int y = pos.getY();
		int z = pos.getZ();
		// Searches one block each way around pos, then requires an exact hanging-position match;
		// returns null if no entity matches.
		for (Iterator iterator = owner.getEntitiesWithin(VillagerMob.class, new BoundingBox(x - 1.0D, y - 1.0D, z - 1.0D, x + 1.0D, y + 1.0D, z + 1.0D)).iterator();
			iterator.hasNext();) {
			VillagerMob found = (VillagerMob)iterator.next();

			if (found.getHangingPos().equals(pos))
				return found;
		}
		return null;
	}
}
