// Stand-in for the game's yes/no question screen: Yes or No answers the callback with the id.
package game.base.client.gui;

import game.core.client.gui.Button;
import game.core.client.gui.Screen;

public class GuiYesNo extends Screen {
    protected final ActionCallback callback;
    protected final String question;
    protected final int id;

    public GuiYesNo(ActionCallback callback, String question, int id) {
        this.callback = callback;
        this.question = question;
        this.id = id;
    }

    @Override
    public void initGui() {
        this.buttonList.add(new Button(0, this.width / 2 - 155, this.height / 6 + 96, 150, 20, "Yes"));
        this.buttonList.add(new Button(1, this.width / 2 + 5, this.height / 6 + 96, 150, 20, "No"));
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        // Unlike the game's screen, no background and no second message line are drawn.
        drawCenteredString(this.fontRenderer, this.question, this.width / 2, 70, 0xFFFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void actionPerformed(Button button) {
        this.callback.confirmClicked(button.id == 0, this.id);
    }
}
