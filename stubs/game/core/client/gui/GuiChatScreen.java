// Stand-in for the game's chat screen: the line being typed (inputField) at the bottom; a typed
// character is added, Backspace takes the last one off, Enter sends the line (not a blank one) and
// closes the screen, Escape closes it.
package game.core.client.gui;

import java.io.IOException;

public class GuiChatScreen extends Screen {
    protected final TextField inputField = new TextField();

    /** The line being typed. */
    public static class TextField {
        private String text = "";

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        String text = inputField.getText();
        if (keyCode == 1) {
            mc.displayGuiScreen(null);
        } else if (keyCode == 28 || keyCode == 156) {
            if (!text.trim().isEmpty()) {
                mc.player.sendChatMessage(text.trim());
            }
            mc.displayGuiScreen(null);
        } else if (keyCode == 14) {
            inputField.setText(text.isEmpty() ? text : text.substring(0, text.length() - 1));
        } else if (typedChar >= ' ' && typedChar != 127 && text.length() < 100) {
            inputField.setText(text + typedChar);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        fillRect(2, height - 14, width - 2, height - 2, 0x80000000);
        drawString(fontRenderer, inputField.getText() + "_", 4, height - 12, 0xE0E0E0);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean doesGuiPauseGame() {
        return false;
    }
}
