/*
 * Holds a comparator's integer output signal, saved and restored under the OutputSignal NBT key,
 * with plain accessors that read or replace it.
 */
package app.game.tileentity;

import game.core.nbt.CompoundTag;

public class TileEntityComparator extends TileEntity {

    private int signal;

    @Override
    public void writeToNbt(CompoundTag nbt)
    {
        super.writeToNbt(nbt);
        nbt.setInteger("OutputSignal", signal);
    }

    @Override
    public void readFromNbt(CompoundTag nbt)
    {
        super.readFromNbt(nbt);
        signal = nbt.getInteger("OutputSignal");
    }

    public int getSignal()
    {
        return signal;
    }

    public void setSignal(int value)
    {
        signal = value;
    }
}
