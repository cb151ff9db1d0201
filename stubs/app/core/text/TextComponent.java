// Stand-in for the game's chat text component: a line of text with its formatting codes and style,
// followed by the components appended to it.
package app.core.text;

public class TextComponent implements Component {
    private final String text;
    private game.common.util.TranslatedMessage.Style style = new game.common.util.TranslatedMessage.Style();
    private final java.util.List<TextComponent> siblings = new java.util.ArrayList<>();

    public TextComponent(String text) {
        this.text = text;
    }

    public game.common.util.TranslatedMessage.Style getStyle() {
        return style;
    }

    public void setStyle(game.common.util.TranslatedMessage.Style style) {
        this.style = style;
    }

    public TextComponent append(TextComponent sibling) {
        siblings.add(sibling);
        return this;
    }

    public String getText() {
        return text;
    }

    /** getText's other name. */
    public String getString() {
        return getText();
    }

    /** Its own text, without the appended components. */
    public String getOwnText() {
        return text;
    }

    /** Its own text then the appended components', each after its style's formatting codes. */
    public String getFormattedText() {
        // Here the component's own style code is left out and nothing follows each part, while the
        // game's component puts each part's style codes before it, its own included, and a reset
        // code after it.
        StringBuilder all = new StringBuilder(text);
        for (TextComponent sibling : siblings) {
            all.append(sibling.getStyle().getFormattingCode()).append(sibling.getFormattedText());
        }
        return all.toString();
    }

    /** The text as the chat box shows it on standard output, without its formatting codes. */
    public String getUnformattedText() {
        return getFormattedText().replaceAll("§.", "");
    }

    /** Text components as JSON: a plain string, or {"text": ..., "clickEvent": {"action": ..., "value": ...}}. */
    public static class Serializer {
        public static String toJson(TextComponent component) {
            // Only the text and a click event are written, and appended components are dropped;
            // the game's serializer also writes colours, formats, hover events and the appended
            // components under extra.
            game.common.event.ClickEvent click = component.getStyle().getChatClickEvent();
            if (click == null) {
                return new com.google.gson.JsonPrimitive(component.getText()).toString();
            }
            com.google.gson.JsonObject json = new com.google.gson.JsonObject();
            json.addProperty("text", component.getText());
            com.google.gson.JsonObject event = new com.google.gson.JsonObject();
            event.addProperty("action", click.getAction().name().toLowerCase());
            event.addProperty("value", click.getValue());
            json.add("clickEvent", event);
            return json.toString();
        }

        public static TextComponent fromJson(String text) throws com.google.gson.JsonParseException {
            com.google.gson.JsonElement json = com.google.gson.JsonParser.parseString(text);
            if (json.isJsonPrimitive()) {
                return new TextComponent(json.getAsString());
            }
            if (!json.isJsonObject()) {
                throw new com.google.gson.JsonParseException("Not a text component: " + text);
            }
            com.google.gson.JsonObject object = json.getAsJsonObject();
            TextComponent component = new TextComponent(object.has("text") ? object.get("text").getAsString() : "");
            if (object.has("clickEvent")) {
                com.google.gson.JsonObject event = object.getAsJsonObject("clickEvent");
                component.getStyle().setChatClickEvent(new game.common.event.ClickEvent(
                        game.common.event.ClickEvent.Action.valueOf(event.get("action").getAsString().toUpperCase()), event.get("value").getAsString()));
            }
            return component;
        }
    }
}
