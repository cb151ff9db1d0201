/*
 * Sets the client's stored window title and the LWJGL display title to the words after the command
 * token, or prints the usage text as an error when none are given.
 */
package app.core.command.impl;

import client.main.Client;
import app.core.chat.ChatPrinter;
import app.core.command.Command;
import app.core.format.ChatFormat;

import org.lwjgl.opengl.Display;

public class NameCommand extends Command {
    public NameCommand(String[] args) {
        super(args);
        setName("Name <text>");
    }

    @Override
    public void execute(String[] input) {
        String title = "";
        if (input.length <= 1) {
            ChatPrinter.print(getName(), ChatFormat.Level.ERROR);
            return;
        }
        for (int i = 1; i < input.length; i++) {
            // Words are joined by single spaces, e.g. {"name","My","Game"} gives "My Game".
            title = new StringBuilder(String.valueOf(String.valueOf(String.valueOf(title)))).append(i > 1 ? " " : "").append(input[i]).toString();
        }
        Client.windowTitle = title;
        Display.setTitle(title);
        super.execute(input);
    }
}
