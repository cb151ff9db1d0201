/*
 * Base for named containers that carry a lock code, persisted through the tile's NBT and
 * defaulting to LockCode.EMPTY. getOrCreate builds the display name: literal text for a custom
 * name, otherwise a translated message keyed by getName.
 */
package app.game.tileentity;

import app.core.text.Component;
import app.core.text.TextComponent;
import game.common.util.TranslatedMessage;
import game.core.nbt.CompoundTag;
import app.game.world.InteractionObject;
import app.game.world.LockCode;
import app.game.world.LockableContainer;

public abstract class TileEntityContainerBase extends TileEntity implements LockableContainer,
        InteractionObject
{
    private LockCode linkedTile = LockCode.EMPTY;

    @Override
    public void readFromNbt(CompoundTag nbt)
    {
        super.readFromNbt(nbt);

        linkedTile = LockCode.read(nbt);
    }

    @Override
    public void writeToNbt(CompoundTag nbt)
    {
        super.writeToNbt(nbt);

        // The field can be set to null through setLinkedTile, so nothing is written in that case.
        if(linkedTile != null)
            linkedTile.write(nbt);
    }

    public boolean hasLinkedTile()
    {
        // A present but empty code counts as no link, as does null.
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

    public Component getOrCreate()
    {
        // The cast gives both branches of the conditional the common Component type.
        return hasCustomName()
            ? new TextComponent(getName())
            : (Component)
                new TranslatedMessage(getName(), new Object[0]);
    }
}
