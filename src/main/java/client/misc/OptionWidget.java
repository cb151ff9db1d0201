package client.misc;

import engine.core.graphics.gui.BaseWidget;

/**
 * Holds the OptionSource passed at construction; getSource returns that same reference.
 */
public class OptionWidget extends BaseWidget
{
    private OptionSource source = null;

    public OptionWidget(int id, int x, int y, int width, int height, OptionSource source, String label) {
        super(id, x, y, width, height, label);
        this.source = source;
    }

    public OptionSource getSource() {
        return this.source;
    }

}
