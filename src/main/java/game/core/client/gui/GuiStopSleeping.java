/*
 * Chat screen with an added button for leaving bed: button 1 and key code 1 both send a
 * STOP_SLEEPING entity action through the player's send queue. Enter sends the typed line as chat
 * here instead of going to the base class, and all other keys and buttons pass to the base chat
 * screen.
 */
package game.core.client.gui;

import java.io.IOException;

import game.core.client.Minecraft;
import game.core.client.network.NetworkManager;
import game.engine.client.resources.I18n;
import net.minecraft.network.play.client.C0BPacketEntityAction;

public class GuiStopSleeping extends GuiChatScreen
{
    @Override
    public void initGui()
    {
        super.initGui();
        // The button sits 100 pixels left of centre and 40 above the bottom, so a 320 wide screen
        // puts it at x 60.
        this.buttonList.add(new Button(1, this.width / 2 - 100, this.height - 40,
            I18n.format("multiplayer.stopSleeping", new Object[0])));
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException
    {
        if (keyCode == 1)
        {
            this.stopSleeping();
        }
        else if (keyCode != 28 && keyCode != 156)
        {
            super.keyTyped(typedChar, keyCode);
        }
        else
        {
            // Enter sends the typed chat line and clears the input
            String message = this.inputField.getText().trim();

            // Trimming comes first, so a line of only spaces sends nothing but is still cleared.
            if (!message.isEmpty())
            {
                Minecraft.thePlayer.sendChatMessage(message);
            }

            this.inputField.setText("");
            this.mc.ingameGui.getChatGui().resetScroll();
        }
    }

    @Override
    protected void actionPerformed(Button button) throws IOException
    {
        if (button.id == 1)
        {
            this.stopSleeping();
        }
        else
        {
            super.actionPerformed(button);
        }
    }

    private void stopSleeping()
    {
        NetworkManager netHandler = Minecraft.thePlayer.sendQueue;
        netHandler.sendPacket(new C0BPacketEntityAction(Minecraft.thePlayer, C0BPacketEntityAction.Action.STOP_SLEEPING));
    }
}
