// Stand-in for the game's translated chat line: a key and its arguments with a style (colour, click
// action, italics). It shows the key's translation in the game's language with its arguments (a text
// component argument by its text); a key that has none shows as itself, followed by its arguments. It is a
// chat text component too (its text is that line).
package game.common.util;

import app.core.text.TextComponent;
import game.common.event.ClickEvent;
import __i.__s.__r.FrameType;

public class TranslatedMessage extends TextComponent {
    private final String key;
    private final Object[] args;

    public static class Style {
        private ChatColors color;
        private boolean italic;
        private ClickEvent clickEvent;
        private FrameType frame;

        public void setFrame(FrameType frame) {
            this.frame = frame;
        }

        public void setColor(ChatColors color) {
            this.color = color;
        }

        public void setItalic(boolean italic) {
            this.italic = italic;
        }

        public void setChatClickEvent(ClickEvent clickEvent) {
            this.clickEvent = clickEvent;
        }

        /** getChatClickEvent's other name. */
        public ClickEvent getClickEvent() {
            return getChatClickEvent();
        }

        public ClickEvent getChatClickEvent() {
            return clickEvent;
        }

        /** The formatting codes of the colour and italics, if set. */
        public String getFormattingCode() {
            return (color != null ? color.toString() : "") + (italic ? "\u00a7o" : "");
        }

        public Style copy() {
            Style copy = new Style();
            copy.color = color;
            copy.italic = italic;
            copy.clickEvent = clickEvent;
            copy.frame = frame;
            return copy;
        }
    }

    public TranslatedMessage(String key, Object... args) {
        super(key);
        this.key = key;
        this.args = args;
    }

    public Style getChatStyle() {
        return getStyle();
    }

    public String getFormattedText() {
        StringBuilder text = new StringBuilder(getStyle().color == null ? "" : getStyle().color.toString()).append(getStyle().italic ? "\u00a7o" : "");
        if (game.engine.util.StringTranslate.isKeyTranslated(key)) {
            Object[] shown = args.clone();
            for (int i = 0; i < shown.length; i++) {
                shown[i] = shown[i] instanceof TextComponent ? ((TextComponent) shown[i]).getUnformattedText() : shown[i];
            }
            return text.append(game.engine.util.StringTranslate.translateKeyFormat(key, shown)).toString();
        }
        text.append(key);
        for (Object arg : args) {
            text.append(' ').append(arg);
        }
        return text.toString();
    }

    /** The line as an argument of another line shows it. */
    @Override
    public String toString() {
        return getUnformattedText();
    }

    @Override
    public String getUnformattedText() {
        return getFormattedText().replaceAll("§.", "");
    }
}
