/*
 * Holds a note block's pitch and triggers its sound. The pitch runs from 0 to 24 and is saved as a
 * byte under the key note. updateRedstone chooses an instrument from the material below and sends
 * it with the pitch as a block event.
 */
package app.game.tileentity;

import client.game.init.Blocks;
import game.core.block.material.Material;
import game.core.nbt.CompoundTag;
import game.core.util.BlockPos;
import game.core.util.MathHelper;
import game.core.world.World;

public class TileEntityNoteBlock extends TileEntity {

    public byte note;
    public boolean powered;

    @Override
    public void writeToNbt(CompoundTag nbt)
    {
        super.writeToNbt(nbt);
        nbt.setByte("note", note);
    }

    @Override
    public void readFromNbt(CompoundTag nbt)
    {
        super.readFromNbt(nbt);
        note = nbt.getByte("note");
        // Saved values outside the range are pulled back, e.g. 30 becomes 24.
        note = (byte)MathHelper.clamp(note, 0, 24);
    }

    public void incrementNote()
    {
        // The pitch wraps after 24, so 24 + 1 gives 25 % 25 = 0.
        note = (byte) ((note + 1) % 25);
        markDirty();
    }

    public void updateRedstone(World world, BlockPos pos)
    {
        // Nothing plays unless the block above is air.
        if (world.getBlockState(pos.up()).getBlock().getMaterial() == Material.AIR)
        {
            final Material material = world.getBlockState(pos.down()).getBlock().getMaterial();
            // Materials not listed below keep instrument 0; the listed materials are distinct, so
            // at most one branch matches.
            int instrument = 0;

            if (material == Material.ROCK)
            {
                instrument = 1;
            }

            if (material == Material.SAND)
            {
                instrument = 2;
            }

            if (material == Material.GLASS)
            {
                instrument = 3;
            }

            if (material == Material.WOOD)
            {
                instrument = 4;
            }

            // The instrument goes as the event id and the note as its parameter.
            world.addBlockEvent(pos, Blocks.NOTEBLOCK, instrument, note);
        }
    }
}
