// Stand-in for the game's resolving of a text component for a command sender (selectors and scores in
// the text): the stand-in's text holds neither, so the line is copied as it is, style and all.
package client.game.util;

import app.core.text.TextComponent;
import game.common.command.CommandException;
import game.common.command.CommandSender;
import game.core.entity.Entity;

public class ComponentProcessor {
    public static TextComponent process(CommandSender sender, TextComponent component, Entity entity) throws CommandException {
        TextComponent copy = new TextComponent(component.getText());
        copy.setStyle(component.getStyle());
        return copy;
    }
}
