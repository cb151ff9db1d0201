/*
 * Connects a mob spawner logic object to this block's world and position, and passes NBT loading
 * and saving through to it. Changing the spawn entry asks the world to update the block. Events
 * sent with sendBlockEvent go through the world as block events for the spawner block. They come
 * back through receiveClientEvent, where the logic handles them first.
 */
package client.game.tileentity;

import client.game.init.Blocks;
import app.game.tileentity.TileEntity;
import game.core.nbt.CompoundTag;
import client.game.util.Updatable;

import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;

public class MobSpawnerTileEntity extends TileEntity implements Updatable {
	
	private final MobSpawnerLogic spawnerLogic = new MobSpawnerLogic()
	{
		@Override
		public void sendBlockEvent(int v)
		{
			world.addBlockEvent(pos, Blocks.MOB_SPAWNER, v, 0);
		}
		
		@Override
		public game.core.world.World getSpawnerWorld()
		{
			return world;
		}
		
		@Override
		public game.core.util.BlockPos getSpawnerPosition()
		{
			return pos;
		}
		
		@Override
		public void setSpawnEntry(MobSpawnerLogic.SpawnEntry v)
		{
			super.setSpawnEntry(v);
			
			// Skips the update when no world is set, because markBlockForUpdate needs one.
			if (getSpawnerWorld() != null) getSpawnerWorld().markBlockForUpdate(pos);
		}
	};
	
	@Override
	public void readFromNBT(CompoundTag v)
	{
		super.readFromNBT(v);
		spawnerLogic.readSpawnerNBT(v);
	}
	
	@Override
	public void writeToNBT(CompoundTag v)
	{
		super.writeToNBT(v);
		spawnerLogic.writeSpawnerNBT(v);
	}
	
	public void resetSpawner()
	{
		// Runs the logic's updateSpawner, nothing more.
		spawnerLogic.updateSpawner();
	}
	
	// The spawn list is left out of the packet sent to clients
	@Override
	public Packet getDescriptionPacket()
	{
		CompoundTag v = new CompoundTag();
		// Starts from the same NBT used for saving, so the removal below only affects what is
		// sent.
		writeToNBT(v);
		v.removeTag("SpawnPotentials");
		return new S35PacketUpdateTileEntity(pos, 1, v);
	}
	
	@Override
	public boolean receiveClientEvent(int v, int v1)
	{
		// Only when handleEvent returns false for the event id does the base class get both
		// values.
		return spawnerLogic.handleEvent(v) ? true : super.receiveClientEvent(v, v1);
	}
	
	@Override
	public boolean onlyOpsCanSetNbt()
	{
		return true;
	}
	
	public MobSpawnerLogic getSpawnerLogic()
	{
		return spawnerLogic;
	}
}
