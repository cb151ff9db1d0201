package client.core.game.gui;

import client.core.model.SlotTarget;

public class WidgetSlot {
    private final SlotTarget target;

    /**
     * Строки слота.
     */
    private final int row;

    /**
     * Колонки слота.
     */
    private final int column;

    /**
     * The constructor takes row, then target, then column, which differs from the field order, so
     * positional callers must keep that order.
     */
    public WidgetSlot(int row, SlotTarget target, int column) {
        this.target = target;
        this.row = row;
        this.column = column;
    }

    /**
     * get target of slot.
     *
     * @return SlotTarget
     */
    public SlotTarget getTarget() {
        return this.target;
    }

    /**
     * get row of slot.
     *
     * @return int
     */
    public int getRow() {
        return this.row;
    }

    /**
     * get column of slot.
     *
     * @return int
     */
    public int getColumn() {
        return this.column;
    }
}
