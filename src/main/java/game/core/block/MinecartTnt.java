/*
 * A TNT rail block with one boolean state, EXPLODE, which turns into a primed TNT entity at its
 * position when set off. Redstone power on a neighbour update, flint and steel or a fire charge
 * used on it, or a burning arrow touching it each pass prime a copy of the state with EXPLODE set
 * true, then clear the block to air. Priming happens only on the server side. The state is stored
 * in a single data bit.
 */
package game.core.block;

import __i.__s.__i.Items;
import __i.__s.__z.__ms.EntityArrow;
import client.game.creativetab.ItemGroup;
import client.game.item.Item;
import client.game.world.Explosion;
import game.core.block.material.Material;
import game.core.block.property.BooleanProperty;
import game.core.entity.Entity;
import game.core.entity.LivingEntity;
import game.core.entity.misc.PrimedTnt;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.Level;
import game.core.block.state.BlockState;
import game.core.block.state.StateDefinition;

public class MinecartTnt extends AbstractMinecart {

	public static final BooleanProperty EXPLODE = BooleanProperty.create("explode");
	
	public MinecartTnt() {
		super(Material.TNT);
		defineData(stateDefinition.getBaseState().with(EXPLODE, false));
		setDisplayBlock(ItemGroup.redstone);
	}

	@Override
	public void neighborChanged(Level v, BlockPos v1, BlockState v2) {
		super.neighborChanged(v, v1, v2);
		if (v.isBlockPowered(v1)) {
			// The copy must carry EXPLODE true, because prime does nothing when that flag is
			// false.
			prime(v, v1, v2.with(EXPLODE, true));
			v.setBlockToAir(v1);
		}
	}

	@Override
	public void neighborChanged(Level v, BlockPos v1, BlockState v2, 
			Block v3) {
		// Unlike the three-argument overload, this one does not call the superclass first.
		if (v.isBlockPowered(v1)) {
			prime(v, v1, v2.with(EXPLODE, true));
			v.setBlockToAir(v1);
		}
	}

	@Override
	public void prime(Level v, BlockPos v1, Explosion v2) {
		if (!v.isClientSide) {
			// For a fuse of 80, the new fuse is 10 plus a random 0 to 19, giving 10 to 29 ticks;
			// the fuse must be at least 4, since nextInt rejects a bound of zero.
			PrimedTnt v3 = new PrimedTnt(v, v1.getX() + 0.5f, 
					v1.getY(), v1.getZ() + 0.5f, v2.getExplosivePlacedBy());
			// shortened, randomized fuse
			v3.fuse = v.random.nextInt(v3.fuse / 4) + v3.fuse / 8;
			v.addEntity(v3);
		}
	}

	@Override
	public void prime(Level v, BlockPos v1, BlockState v2) {
		// No igniter is known on this path, so null is passed as the placer.
		prime(v, v1, v2, null);
	}

	public void prime(Level v, BlockPos v1, BlockState v2, LivingEntity v3) {
		if (!v.isClientSide && (Boolean) v2.get(EXPLODE)) {
			PrimedTnt v4 = new PrimedTnt(v, v1.getX() + 0.5f, 
					v1.getY(), v1.getZ() + 0.5f, v3);
			v.addEntity(v4);
			v.playSound(v4, "game.tnt.primed", 1.0f, 1.0f);
		}
	}

	@Override
	public boolean onRailHit(Level v, BlockPos v1, BlockState v2, Player v3, 
			Direction v4, float v5, float v6, float v7) {
		// An empty hand skips the check and falls through to the superclass.
		if (v3.getCurrentEquippedItem() != null) {
			Item v8 = v3.getCurrentEquippedItem().getItem();
			if (v8 == Items.flintAndSteel || v8 == Items.fireCharge) {
				prime(v, v1, v2.with(EXPLODE, true), 
						(LivingEntity) v3);
				v.setBlockToAir(v1);
				// Flint and steel takes one damage; a fire charge is used up unless in creative
				// mode.
				if (v8 == Items.flintAndSteel)
					v3.getCurrentEquippedItem().damageItem(1, v3);
				else if (!v3.capabilities.isCreativeMode) 
					v3.getCurrentEquippedItem().stackSize--;
				return true;
			}
		}
		return super.onRailHit(v, v1, v2, v3, v4, v5, v6, v7);
	}

	@Override
	public void onEntityTouch(Level v, BlockPos v1, BlockState v2, Entity v3) {
		if (!v.isClientSide && v3 instanceof EntityArrow) {
			EntityArrow v4 = (EntityArrow) v3;
			if (v4.isBurning()) {
				// The state is read from the world, not taken from the argument; the shooter gets
				// credit only if it is a living entity.
				prime(v, v1, v.getBlockState(v1).with(EXPLODE, true), 
						v4.shootingEntity instanceof LivingEntity ? (LivingEntity) v4.shootingEntity : null);
				v.setBlockToAir(v1);
			}
		}
	}

	@Override
	public boolean canIgnite(Explosion v) {
		return false;
	}

	@Override
	public BlockState stateFromData(int v) {
		// Only the lowest bit counts, so data 3 gives true and data 2 gives false.
		return getDefaultState().with(EXPLODE, (v & 1) > 0);
	}

	@Override
	public int getDataFromState(BlockState v) {
		return (Boolean) v.get(EXPLODE) ? 1 : 0;
	}

	@Override
	protected StateDefinition createBlockStateDefinition() {
		return new StateDefinition(this, EXPLODE);
	}
	
}
