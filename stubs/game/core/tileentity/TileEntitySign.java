// Stand-in for the game's sign tile entity: its four lines of text (saved as "Text1".."Text4") and
// the line being edited (-1 for none).
package game.core.tileentity;

import app.game.tileentity.TileEntity;
import game.core.nbt.CompoundTag;
import game.core.util.TextComponent;

public class TileEntitySign extends TileEntity {
    public final TextComponent[] signText = {new TextComponent(""), new TextComponent(""), new TextComponent(""), new TextComponent("")};
    public int lineBeingEdited = -1;

    @Override
    public void readFromNbt(CompoundTag tag) {
        for (int i = 0; i < 4; i++) {
            signText[i] = new TextComponent(tag.getString("Text" + (i + 1)));
        }
    }

    @Override
    public void writeToNbt(CompoundTag tag) {
        super.writeToNbt(tag);
        for (int i = 0; i < 4; i++) {
            tag.setString("Text" + (i + 1), signText[i].getUnformattedText());
        }
    }
}
