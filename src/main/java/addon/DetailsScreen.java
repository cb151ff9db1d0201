/*
 * Builds a details settings screen with option buttons laid out from the OPTIONS table plus a done
 * button, and handles their clicks. initGui clears and rebuilds the button list, so running it
 * again does not duplicate buttons. A click on an option cycles it through optionsHelper and
 * refreshes its label, while the done button returns to the parent screen. drawScreen paints the
 * title and buttons first and then the tooltips.
 */
package addon;

import game.core.client.gui.Button;
import game.core.client.gui.Screen;
import app.game.client.gui.OptionButton;
import game.engine.client.resources.I18n;
import game.core.client.settings.Options;

public class DetailsScreen extends Screen {
    private Screen parent;
    protected String title;
    private Options optionsHelper;
    
    // Laid out in two columns, filled row by row.
    private static Options.Option[] OPTIONS = new Options.Option[] {
        Options.Option.DETAIL_ROW1_LEFT, Options.Option.DETAIL_ROW1_RIGHT,
        Options.Option.DETAIL_ROW2_LEFT, Options.Option.DETAIL_ROW2_RIGHT,
        Options.Option.DETAIL_ROW3_LEFT, Options.Option.DETAIL_ROW3_RIGHT,
        Options.Option.DETAIL_ROW4_LEFT, Options.Option.DETAIL_ROW4_RIGHT,
        Options.Option.DETAIL_ROW5_LEFT, Options.Option.DETAIL_ROW5_RIGHT,
        Options.Option.DETAIL_ROW6_LEFT, Options.Option.DETAIL_ROW6_RIGHT,
        Options.Option.DETAIL_ROW7_LEFT, Options.Option.DETAIL_ROW7_RIGHT,
    };
    
    private __h.TooltipHandler list = new __h.TooltipHandler(this);

    public DetailsScreen(Screen parent, Options optionsHelper) {
        this.parent = parent;
        this.optionsHelper = optionsHelper;
    }

    public void initGui() {
        title = I18n.format("of.options.detailsTitle");
        buttons.clear();
        for (int i = 0; i < OPTIONS.length; i++) {
            Options.Option option = OPTIONS[i];
            // Even indices go in the left column and odd ones in the right, 160 pixels apart; for
            // i = 3 the column is 1, so x = width/2 + 5.
            int x = this.width / 2 - 155 + i % 2 * 160;
            // Rows are 21 pixels apart; for i = 3 the row is 1, so y = height/6 + 9.
            int y = this.height / 6 + 21 * (i / 2) - 12;
            if (!option.isToggle()) {
                buttons.add(new OptionButton(option.getLabelId(), x, y,
                        option, optionsHelper.getDisplayString(option)));
            }
            else {
                buttons.add(new ToggleButton(option.getLabelId(), x, y, option));
            }
        }
        // Id 200 marks the done button, and actionPerformed treats only ids below 200 as option
        // buttons.
        buttons.add(new Button(200, this.width / 2 - 100,
                this.height / 6 + 168 + 11, I18n.format("gui.done")));
    }
    
    protected void actionPerformed(Button button) {
        if (button.enabled) {
            if (button.id < 200 && button instanceof OptionButton) {
                optionsHelper.adjust(((OptionButton)button).getValue(), 1);
                // The new label is looked up from the button id, so it matches the clicked option
                // only if the id given in initGui maps back to that option through byId.
                button.displayString = optionsHelper.getDisplayString(
                        Options.Option.byId(button.id));
            }
            if (button.id == 200) {
                this.mc.soundHandler.playClickSound();
                this.mc.displayGuiScreen(this.parent);
            }
        }
    }
    
    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        drawCenteredString(this.fontRenderer, title, this.width / 2, 15, 0xffffff);
        super.drawScreen(mouseX, mouseY, partialTicks);
        // Tooltips are drawn after super.drawScreen so they appear above the buttons.
        list.draw(mouseX, mouseY, buttons);
    }
}
