package __h;

import game.core.client.gui.Button;
import game.core.client.gui.Screen;

import java.util.List;

/**
 * The options pages' hover tooltip: once the pointer has rested on a button for 700 ms, the
 * button's label is drawn in a box below the pointer.
 */
public class TooltipHandler
{
    private final Screen screen;
    private int lastX, lastY;
    private long restingSince = System.currentTimeMillis();

    public TooltipHandler(Screen screen)
    {
        this.screen = screen;
    }

    public void render(int mouseX, int mouseY, List<Button> buttons)
    {
        if (Math.abs(mouseX - lastX) > 5 || Math.abs(mouseY - lastY) > 5)
        {
            lastX = mouseX;
            lastY = mouseY;
            restingSince = System.currentTimeMillis();
            return;
        }

        if (System.currentTimeMillis() < restingSince + 700L)
        {
            return;
        }

        for (Button button : buttons)
        {
            if (button.visible && mouseX >= button.xPosition && mouseY >= button.yPosition && mouseX < button.xPosition + button.width && mouseY < button.yPosition + button.height)
            {
                int width = screen.fontRenderer.getStringWidth(button.displayString);
                screen.fillRect(mouseX - 3, mouseY + 12, mouseX + width + 3, mouseY + 24, 0xE0000000);
                screen.drawString(screen.fontRenderer, button.displayString, mouseX, mouseY + 14, 0xFFFFFF);
            }
        }
    }

    /** render's other name. */
    public void draw(int mouseX, int mouseY, List<Button> buttons)
    {
        render(mouseX, mouseY, buttons);
    }
}
