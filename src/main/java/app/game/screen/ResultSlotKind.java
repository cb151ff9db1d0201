/*
 * Subclass of ItemStackInventory built either from a string id or a text name, each paired with an
 * integer value.
 */
package app.game.screen;

import app.core.text.TextComponent;
import __i.__s.__u.ItemStackInventory;

public class ResultSlotKind extends ItemStackInventory
{
    public ResultSlotKind(String id, int value) {
        super(id, false, value);
    }

    public ResultSlotKind(TextComponent name, int value) {
        super(name, value);
    }

}
