package __h;

import game.engine.client.resources.I18n;
import game.core.client.gui.Button;
import app.game.client.gui.OptionButton;
import game.core.client.gui.Screen;
import game.core.client.settings.GameSettings;
import game.core.client.settings.GameSettings.Option;

public class PerformanceOptionsScreen extends Screen
{
    private Screen parentScreen;
    /** The title string that is displayed in the top-center of the screen. */
    protected String title;
    /** Reference to the GameSettings object. */
    private GameSettings gameOptions;
    /**
     * Array order fixes grid position. Seven entries leave the right slot of the fourth row empty.
     */
    private static Option[] options = new Option[] {Option.PERFORMANCE_FIRST_LEFT, Option.PERFORMANCE_FIRST_RIGHT, Option.PERFORMANCE_SECOND_LEFT, Option.PERFORMANCE_SECOND_RIGHT, Option.PERFORMANCE_THIRD_LEFT, Option.PERFORMANCE_THIRD_RIGHT, Option.PERFORMANCE_FOURTH_LEFT};
    private TooltipHandler tooltip = new TooltipHandler(this);

    public PerformanceOptionsScreen(Screen parent, GameSettings settings)
    {
        this.parentScreen = parent;
        this.gameOptions = settings;
    }

    /**
     * Adds the buttons (and other controls) to the screen, clearing the button list beforehand.
     */
    public void init()
    {
        this.title = I18n.format("of.options.performanceTitle", new Object[0]);
        // Cleared first so a repeated init does not stack duplicate controls.
        this.buttons.clear();

        for (int i = 0; i < options.length; ++i)
        {
            Option option = options[i];
            // Two-column grid: even indices go left, odd go 160 to the right, and each pair shares
            // a row 21 apart. For example, with width 320, i = 3 gives x = 160 - 155 + 160 = 165
            // in row 1.
            int x = this.width / 2 - 155 + i % 2 * 160;
            int y = this.height / 6 + 21 * (i / 2) - 12;

            if (!option.isDisabled())
            {
                this.buttons.add(new OptionButton(option.getLabel(), x, y, option, this.gameOptions.getDisplayString(option)));
            }
            else
            {
                this.buttons.add(new DisabledOptionButton(option.getLabel(), x, y, option));
            }
        }

        this.buttons.add(new Button(200, this.width / 2 - 100, this.height / 6 + 168 + 11, I18n.format("gui.done", new Object[0])));
    }

    /**
     * Fired when a control is clicked. This is the equivalent of
     * ActionListener.actionPerformed(ActionEvent e).
     */
    protected void actionPerformed(Button button)
    {
        if (button.visible)
        {
            // Ids below 200 are option controls. 200 is reserved for the Done button.
            if (button.id < 200 && button instanceof OptionButton)
            {
                this.gameOptions.adjust((((OptionButton)button).getOption()), 1);
                button.displayString = this.gameOptions.getDisplayString(Option.byId(button.id));
            }

            if (button.id == 200)
            {
                this.minecraft.soundHandler.playClick();
                this.minecraft.displayGuiScreen(this.parentScreen);
            }
        }
    }

    /**
     * Draws the screen and all the components in it. Args : mouseX, mouseY, renderPartialTicks
     */
    @Override
    public void render(int mouseX, int mouseY, float partialTicks)
    {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 15, 16777215);
        // Drawn after the background and title so controls sit above them. The tooltip is drawn
        // last so it stays on top.
        super.render(mouseX, mouseY, partialTicks);
        this.tooltip.render(mouseX, mouseY, this.buttons);
    }
}
