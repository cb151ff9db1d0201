/*
 * Builds a two-column settings menu from a fixed option list, creating either a toggle button or a
 * slider for each option, plus a Done button with id 200. A click on a toggle button advances its
 * setting by one step and relabels the button from the settings. Done plays a click sound and
 * shows the parent screen. Each frame draws the background and title, then the controls via the
 * superclass, then the tooltip handler over the same button list.
 */
package addon;

import game.engine.client.resources.I18n;
import game.core.client.gui.ButtonTooltip;
import game.core.client.gui.Button;
import game.core.client.gui.Screen;
import app.game.client.gui.OptionButton;
import game.core.client.gui.OptionSlider;
import game.core.client.settings.GameSettings;
import game.core.client.settings.GameSettings.Option;

public class QualityOptionsScreen extends Screen {
    private Screen parentScreen;
    protected String title;

    private GameSettings settings;

    /**
     * Seventeen entries, so rows one to eight are full and the ninth row has only a left control.
     */
    private static Option[] options = {Option.QUALITY_ROW1_LEFT, Option.QUALITY_ROW1_RIGHT, Option.QUALITY_ROW2_LEFT, Option.QUALITY_ROW2_RIGHT, Option.QUALITY_ROW3_LEFT, Option.QUALITY_ROW3_RIGHT, Option.QUALITY_ROW4_LEFT, Option.QUALITY_ROW4_RIGHT, Option.QUALITY_ROW5_LEFT, Option.QUALITY_ROW5_RIGHT, Option.QUALITY_ROW6_LEFT, Option.QUALITY_ROW6_RIGHT, Option.QUALITY_ROW7_LEFT, Option.QUALITY_ROW7_RIGHT, Option.QUALITY_ROW8_LEFT, Option.QUALITY_ROW8_RIGHT, Option.QUALITY_ROW9_LEFT};

    private __h.TooltipHandler scroller = new __h.TooltipHandler(this);

    public QualityOptionsScreen(Screen parent, GameSettings settings) {
        this.parentScreen = parent;
        this.settings = settings;
    }

    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    public void init() {
        this.title = I18n.format("of.options.qualityTitle");
        this.buttonList.clear();

        for (int i = 0; i < options.length; ++i) {
            Option option = options[i];
            // Even indices go to the left column and odd ones to the right, in rows 21 pixels
            // apart; for i = 3: x = width/2 + 5, y = height/6 + 9.
            int x = this.width / 2 - 155 + i % 2 * 160;
            int y = this.height / 6 + 21 * (i / 2) - 12;

            if (!option.isSlider()) {
                this.buttonList.add(new OptionButton(option.getTitleKey(), x, y, option, settings.getDisplayString(option)));
            } else {
                this.buttonList.add(new OptionSlider(option.getTitleKey(), x, y, option));
            }
        }

        // The ninth row sits at height/6 + 156, so Done at height/6 + 179 lies below all the
        // option rows.
        this.buttonList.add(new Button(200, this.width / 2 - 100, this.height / 6 + 168 + 11, I18n.format("gui.done")));
    }

    /**
     * Fired when a control is clicked. This is the equivalent of
     * ActionListener.actionPerformed(ActionEvent e).
     */
    protected void actionPerformed(Button button) {
        if (!button.enabled) {
            return;
        }

        // Ids below 200 leave out Done, and sliders are skipped by the type check.
        if (button.id < 200 && button instanceof OptionButton) {
            this.settings.setOptionValue(((OptionButton) button).getOptionOrdinal(), 1);
            button.displayString = settings.getDisplayString(Option.fromId(button.id));
        }

        if (button.id == 200) {
            this.mc.soundHandler.playClick();
            this.mc.displayGuiScreen(this.parentScreen);
        }

        // This runs for every enabled click except the button whose id equals that option's
        // ordinal, Done included, after the parent screen has been shown.
        if (button.id != Option.QUALITY_ROW2_RIGHT.ordinal()) {
            ButtonTooltip tooltip = new ButtonTooltip(this.mc);
            drawTooltip(mc, tooltip.getX(), tooltip.getY());
        }
    }

    /**
     * Draws the screen and all the components in it. Args : mouseX, mouseY,
     * renderPartialTicks
     */
    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 15, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
        scroller.draw(mouseX, mouseY, buttonList);
    }
}
