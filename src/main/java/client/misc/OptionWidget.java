/*
 * A GUI button that also holds the option source it was created for, so click handlers can
 * retrieve it through getSource.
 */
package client.misc;

import game.core.client.gui.Button;

public class OptionWidget extends Button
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
