package app.game.tileentity;

import app.game.nbt.NbtCompound;
import app.game.util.ChatComponent;
import app.game.util.TextComponent;
import app.game.util.TranslationComponent;
import app.game.world.InteractionObject;
import app.game.world.LockCode;
import app.game.world.LockableContainer;

public abstract class TileEntityContainerBase extends TileEntity implements LockableContainer,
        InteractionObject
{
    /**
     * Starts as LockCode.EMPTY, but setLinkedTile may store null; writeToNbt skips null and
     * hasLinkedTile treats null like empty.
     */
    private LockCode linkedTile = LockCode.EMPTY;

    @Override
    public void readFromNbt(NbtCompound nbt)
    {
        super.readFromNbt(nbt);

        linkedTile = LockCode.read(nbt);
    }

    @Override
    public void writeToNbt(NbtCompound nbt)
    {
        super.writeToNbt(nbt);

        if(linkedTile != null)
            linkedTile.write(nbt);
    }

    public boolean hasLinkedTile()
    {
        return linkedTile != null && !linkedTile.isEmpty();
    }

    public LockCode getLinkedTile()
    {
        return linkedTile;
    }

    public void setLinkedTile(LockCode tile)
    {
        linkedTile = tile;
    }

    /**
     * A custom name is shown as literal text; otherwise it is a translation key with no arguments.
     */
    public ChatComponent getOrCreate()
    {
        return hasCustomName()
            ? new TextComponent(getName())
            : (ChatComponent)
                new TranslationComponent(getName(), new Object[0]);
    }
}
