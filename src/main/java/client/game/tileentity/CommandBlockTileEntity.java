/*
 * Gives a command block logic object this block's position, its center and its world, and saves
 * and loads that logic's data along with the tile entity's own NBT. Setting a command marks the
 * tile entity dirty so the change is saved, while updateCommand asks the world to update this
 * block. The description packet sends the complete NBT, command data included, to clients.
 */
package client.game.tileentity;

import io.netty.buffer.ByteBuf;

import app.game.tileentity.TileEntity;
import game.core.nbt.CompoundTag;

import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;

public class CommandBlockTileEntity extends TileEntity
{
	private final client.game.command.logic.CommandBlockLogic commandLogic = new client.game.command.logic.CommandBlockLogic()
	{
		public game.core.util.BlockPos getPosition()
		{
			return CommandBlockTileEntity.this.pos;
		}
		
		public game.core.util.Vec3 getPositionVector()
		{
			// Adds 0.5 to each coordinate to give the block's center: a block at (3, 64, -2) gives
			// (3.5, 64.5, -1.5).
			return new game.core.util.Vec3(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D);	
		}
		
		public game.core.world.World getEntityWorld()
		{
			return getWorld();
		}
		
		@Override
		public void setCommand(String v)
		{
			super.setCommand(v);
			// Runs after the base setter so the saved state already holds the new command when it
			// is marked dirty.
			markDirty();
		}
		
		@Override
		public void updateCommand()
		{
			getWorld().markBlockForUpdate(pos);
		}
		
		@Override
		public int getCommandBlockType()
		{
			return 0;
		}

		public void writeDataToBuffer(ByteBuf v)
		{
			// Writes x, y and z as three ints, 12 bytes in that order, so a reader must read them
			// back in the same order.
			v.writeInt(pos.getX());	
			v.writeInt(pos.getY());	
			v.writeInt(pos.getZ());	
		}
		
		@Override
		public game.core.entity.Entity getCommandSenderEntity()
		{
			// No entity stands behind this sender, so callers must handle a null entity.
			return null;
		}
	};
	
	@Override
	public void writeToNBT(CompoundTag v)
	{
		super.writeToNBT(v);
		commandLogic.writeDataToNBT(v);			
	}
	
	@Override
	public void readFromNBT(CompoundTag v)
	{
		super.readFromNBT(v);
		commandLogic.readDataFromNBT(v);
	}
	
	@Override
	public Packet getDescriptionPacket()
	{
		CompoundTag v = new CompoundTag();
		writeToNBT(v);
		// The tag holds everything writeToNBT stores, both the base fields and the command logic
		// data.
		return new S35PacketUpdateTileEntity(pos, 2, v);
	}
	
	@Override
	public boolean onlyOpsCanSetNbt()
	{
		return true;
	}	
	
	public client.game.command.logic.CommandBlockLogic getSpawnerLogic()
	{
		return commandLogic;
	}	
	
	public client.game.command.CommandStats getSpawnerState()
	{
		// Fetched from the logic on each call, so it reflects the logic's current stats.
		return commandLogic.getCommandStats();
	}
}
