package app.game.screen;

import app.game.text.Text;

public class ResultSlotKind extends SlotKind
{
    public ResultSlotKind(String id, int value) {
        // Result slots always pass false for the boolean flag.
        super(id, false, value);
    }

    public ResultSlotKind(Text name, int value) {
        super(name, value);
    }

}
