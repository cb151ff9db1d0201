package game.core.block;

import game.core.display.Blocks;
import game.core.entity.Entity;
import game.core.entity.LivingEntity;
import game.core.entity.item.PrimedTnt;
import game.core.entity.player.Cart;
import game.core.entity.projectile.RidableCart;
import game.core.item.Rail;
import game.core.math.BlockPos;
import game.core.math.Vec3;
import game.core.registry.RailShape;
import game.core.world.Explosion;
import game.core.world.Level;
import game.core.block.material.Items;
import game.core.block.property.DataKey;
import game.core.block.state.BlockState;
import game.core.block.state.StateDefinition;

public class MinecartTnt extends AbstractMinecart {

	public static final DataKey EXPLODE = DataKey.create("explode");
	
	public MinecartTnt() {
		super(Items.TNT_MINECART);
		defineData(stateDefinition.getBaseState().with(EXPLODE, false));
		setDisplayBlock(Blocks.TNT);
	}

	@Override
	public void neighborChanged(Level v, BlockPos v1, BlockState v2) {
		super.neighborChanged(v, v1, v2);
		if (v.hasChunkAt(v1)) {
			prime(v, v1, v2.with(EXPLODE, true));
			v.notifyNeighbors(v1);
		}
	}

	@Override
	public void neighborChanged(Level v, BlockPos v1, BlockState v2, 
			AbstractMinecart v3) {
		if (v.hasChunkAt(v1)) {
			prime(v, v1, v2.with(EXPLODE, true));
			v.notifyNeighbors(v1);
		}
	}

	@Override
	public void prime(Level v, BlockPos v1, Explosion v2) {
		if (!v.isClientSide) {
			// The fuse must be set before the entity is added. With a fuse of 80 this gives
			// nextInt(20) + 10, so 10 to 29; a fuse under 4 makes the nextInt bound zero.
			PrimedTnt v3 = new PrimedTnt(v, v1.getX() + 0.5f, 
					v1.getY(), v1.getZ() + 0.5f, v2.getIgniter());
			// shortened, randomized fuse
			v3.fuse = v.random.nextInt(v3.fuse / 4) + v3.fuse / 8;
			v.addEntity(v3);
		}
	}

	@Override
	public void prime(Level v, BlockPos v1, BlockState v2) {
		prime(v, v1, v2, null);
	}

	public void prime(Level v, BlockPos v1, BlockState v2, LivingEntity v3) {
		// Nothing is spawned unless EXPLODE is true, so callers set it with with(EXPLODE, true)
		// first.
		if (!v.isClientSide && (Boolean) v2.get(EXPLODE)) {
			PrimedTnt v4 = new PrimedTnt(v, v1.getX() + 0.5f, 
					v1.getY(), v1.getZ() + 0.5f, v3);
			v.addEntity(v4);
			v.playSound(v4, "game.tnt.primed", 1.0f, 1.0f);
		}
	}

	@Override
	public boolean onRailHit(Level v, BlockPos v1, BlockState v2, Cart v3, 
			Vec3 v4, float v5, float v6, float v7) {
		if (v3.getRail() != null) {
			Rail v8 = v3.getRail().getShape();
			if (v8 == RailShape.ACTIVE || v8 == RailShape.CHARGED) {
				prime(v, v1, v2.with(EXPLODE, true), 
						(LivingEntity) v3);
				v.notifyNeighbors(v1);
				// An ACTIVE rail is activated; a CHARGED rail loses one power unless infiniteFuel
				// is on.
				if (v8 == RailShape.ACTIVE)
					v3.getRail().activate(1, v3);
				else if (!v3.settings.infiniteFuel) 
					v3.getRail().power--;
				// Returning true here skips the superclass rail handling.
				return true;
			}
		}
		return super.onRailHit(v, v1, v2, v3, v4, v5, v6, v7);
	}

	@Override
	public void onEntityTouch(Level v, BlockPos v1, BlockState v2, Entity v3) {
		if (!v.isClientSide && v3 instanceof RidableCart) {
			RidableCart v4 = (RidableCart) v3;
			if (v4.isActive()) {
				// Reads the current world state rather than v2; a rider that is not living leaves
				// no igniter.
				prime(v, v1, v.getBlockState(v1).with(EXPLODE, true), 
						v4.rider instanceof LivingEntity ? (LivingEntity) v4.rider : null);
				v.notifyNeighbors(v1);
			}
		}
	}

	@Override
	public boolean canIgnite(Explosion v) {
		return false;
	}

	@Override
	public BlockState stateFromData(int v) {
		// Only bit 0 is read, matching the 1 or 0 written by getDataFromState.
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
