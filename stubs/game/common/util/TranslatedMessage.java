// Stand-in for the game's translated chat line: a key and its arguments with a style (colour, click
// action). No language files ship with the stand-in, so the key shows as itself, followed by its
// arguments.
package game.common.util;

import app.core.text.Component;
import game.common.event.ClickEvent;

public class TranslatedMessage implements Component {
    private final String key;
    private final Object[] args;
    private final Style style = new Style();

    public static class Style {
        private ChatColors color;
        private ClickEvent clickEvent;

        public void setColor(ChatColors color) {
            this.color = color;
        }

        public void setChatClickEvent(ClickEvent clickEvent) {
            this.clickEvent = clickEvent;
        }

        public ClickEvent getChatClickEvent() {
            return clickEvent;
        }
    }

    public TranslatedMessage(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public Style getChatStyle() {
        return style;
    }

    public String getFormattedText() {
        StringBuilder text = new StringBuilder(style.color == null ? "" : style.color.toString()).append(key);
        for (Object arg : args) {
            text.append(' ').append(arg);
        }
        return text.toString();
    }
}
