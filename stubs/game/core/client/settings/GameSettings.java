// Stand-in for the game's options: the GUI scale (0 = as large as fits) and whether screens may
// blur the world behind them; the movement keys and what they make of the movement input this tick, the inventory and chat keys;
// the language, the forced unicode font, the field of view (a slider), the graphics and the graphics pages' on/off options,
// kept in options.txt in the game directory.
package game.core.client.settings;

import game.core.client.GameClient;
import game.core.util.MathHelper;
import game.engine.client.resources.I18n;
import org.lwjgl.input.Keyboard;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class GameSettings implements game.engine.util.RenderSettings {
    public final KeyBinding keyForward = new KeyBinding(Keyboard.KEY_W);
    public final KeyBinding keyBack = new KeyBinding(Keyboard.KEY_S);
    public final KeyBinding keyLeft = new KeyBinding(Keyboard.KEY_A);
    public final KeyBinding keyRight = new KeyBinding(Keyboard.KEY_D);
    public final KeyBinding keyJump = new KeyBinding(Keyboard.KEY_SPACE);
    public final KeyBinding keySneak = new KeyBinding(Keyboard.KEY_LSHIFT);
    public final KeyBinding keySprint = new KeyBinding(Keyboard.KEY_LCONTROL);
    public final KeyBinding keyBindInventory = new KeyBinding(Keyboard.KEY_E);
    /** Opens the chat screen. */
    public final KeyBinding keyBindChat = new KeyBinding(Keyboard.KEY_T);
    /** Held, it shows the tab list of the players. */
    public final KeyBinding keyBindPlayerList = new KeyBinding(Keyboard.KEY_TAB);
    public final KeyBinding[] movementKeys = {keyForward, keyBack, keyLeft, keyRight, keyJump, keySneak, keySprint};
    /** The local player's movement input this tick: forward and strafe in -1..1. */
    public static float moveForward;
    public static float moveStrafe;
    public boolean jumpDown;
    public boolean sneakDown;
    public int guiScale = 1;
    public boolean blurDisabled;
    /** The stand-in draws no hand: the option is kept. */
    public boolean hideHand;
    /** Whether the chat shows the colours of its lines. */
    public boolean chatColors = true;
    public String language = "en_US";
    public boolean forceUnicodeFont;
    /** The field of view in degrees (the options screen's slider). */
    public float fovSetting = 70.0F;
    /** The graphics (default, fast, fancy, off). */
    public final client.misc.GraphicsOption graphics = new client.misc.GraphicsOption("graphics", "Graphics", 0);
    /** How far the clouds are raised above the world's cloud height, in units of 128 blocks. */
    public float heightOffset;
    private File optionsFile;
    /** The on/off options that are on. */
    private final java.util.Set<Option> on = java.util.EnumSet.noneOf(Option.class);

    public enum Option {
        FORCE_UNICODE_FONT("options.forceUnicodeFont"),
        FOV("options.fov", 30.0F, 110.0F, 1.0F),
        /** The graphics options pages' options: placeholders, each an on/off option of its own, named by itself. */
        PERFORMANCE_FIRST_LEFT,
        PERFORMANCE_FIRST_RIGHT,
        PERFORMANCE_SECOND_LEFT,
        PERFORMANCE_SECOND_RIGHT,
        PERFORMANCE_THIRD_LEFT,
        PERFORMANCE_THIRD_RIGHT,
        PERFORMANCE_FOURTH_LEFT,
        DETAIL_ROW1_LEFT,
        DETAIL_ROW1_RIGHT,
        DETAIL_ROW2_LEFT,
        DETAIL_ROW2_RIGHT,
        DETAIL_ROW3_LEFT,
        DETAIL_ROW3_RIGHT,
        DETAIL_ROW4_LEFT,
        DETAIL_ROW4_RIGHT,
        DETAIL_ROW5_LEFT,
        DETAIL_ROW5_RIGHT,
        DETAIL_ROW6_LEFT,
        DETAIL_ROW6_RIGHT,
        DETAIL_ROW7_LEFT,
        DETAIL_ROW7_RIGHT,
        QUALITY_ROW1_LEFT,
        QUALITY_ROW1_RIGHT,
        QUALITY_ROW2_LEFT,
        QUALITY_ROW2_RIGHT,
        QUALITY_ROW3_LEFT,
        QUALITY_ROW3_RIGHT,
        QUALITY_ROW4_LEFT,
        QUALITY_ROW4_RIGHT,
        QUALITY_ROW5_LEFT,
        QUALITY_ROW5_RIGHT,
        QUALITY_ROW6_LEFT,
        QUALITY_ROW6_RIGHT,
        QUALITY_ROW7_LEFT,
        QUALITY_ROW7_RIGHT,
        QUALITY_ROW8_LEFT,
        QUALITY_ROW8_RIGHT,
        QUALITY_ROW9_LEFT;

        private final String translation;
        private final float min;
        private final float max;
        private final float step;

        Option() {
            this(null);
        }

        Option(String translation) {
            this(translation, 0.0F, 1.0F, 0.0F);
        }

        /** The option's id (its button's): its place in the list. */
        public int getLabel() {
            return ordinal();
        }

        public int getLabelId() {
            return ordinal();
        }

        public int getTitleKey() {
            return ordinal();
        }

        public static Option byId(int id) {
            return values()[id];
        }

        public static Option fromId(int id) {
            return values()[id];
        }

        /** Whether the option is a slider's (a value in a range) rather than on/off. */
        public boolean isSlider() {
            return step > 0.0F;
        }

        /** Whether the option is on/off. */
        public boolean isToggle() {
            return !isSlider();
        }

        /** Whether the option can't be changed here (none can't). */
        public boolean isDisabled() {
            return false;
        }

        /** The option's name to translate. */
        public String getKey() {
            return key();
        }

        private String key() {
            return translation != null ? translation : "options." + name().toLowerCase();
        }

        Option(String translation, float min, float max, float step) {
            this.translation = translation;
            this.min = min;
            this.max = max;
            this.step = step;
        }

        /** The value as a fraction of the option's range, 0..1. */
        public float normalizeValue(float value) {
            return MathHelper.clamp((snap(value) - min) / (max - min), 0.0F, 1.0F);
        }

        /** The value at the fraction of the option's range, snapped to its step. */
        public float denormalizeValue(float fraction) {
            return snap(min + (max - min) * MathHelper.clamp(fraction, 0.0F, 1.0F));
        }

        private float snap(float value) {
            if (step > 0.0F) {
                value = step * Math.round(value / step);
            }
            return MathHelper.clamp(value, min, max);
        }
    }

    /** Reads the options that the file holds (lines name:value); none where there is no file. */
    public void loadOptions(File file) {
        this.optionsFile = file;
        if (!file.isFile()) {
            return;
        }
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String[] parts = line.split(":", 2);
                if (parts.length == 2 && parts[0].equals("lang")) {
                    language = parts[1];
                } else if (parts.length == 2 && parts[0].equals("forceUnicodeFont")) {
                    forceUnicodeFont = parts[1].equals("true");
                } else if (parts.length == 2 && parts[0].equals("fov")) {
                    fovSetting = Float.parseFloat(parts[1]);
                } else if (parts.length == 2 && parts[0].equals(graphics.getKey())) {
                    graphics.setFromString(parts[1]);
                } else if (parts.length == 2 && parts[1].equals("true")) {
                    for (Option option : Option.values()) {
                        if (option.translation == null && option.key().equals("options." + parts[0])) {
                            on.add(option);
                        }
                    }
                }
            }
        } catch (IOException e) {
            System.err.println("Options not read: " + e);
        }
    }

    public void saveOptions() {
        try {
            StringBuilder lines = new StringBuilder("lang:" + language + "\nforceUnicodeFont:" + forceUnicodeFont + "\nfov:" + fovSetting + "\n");
            lines.append(graphics.getKey()).append(":").append(graphics.getValueKey()).append("\n");
            for (Option option : on) {
                lines.append(option.key().substring(8)).append(":true\n");
            }
            Files.write(optionsFile.toPath(), lines.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            System.err.println("Options not saved: " + e);
        }
    }

    /** A click on the option's button: the forced unicode font turns on or off, and the font follows; an on/off option turns over. */
    public void setOptionValue(Option option, int amount) {
        // The amount is ignored in this stub, unlike the game's settings, which use it to step
        // options that cycle through values.
        if (option.translation == null && !on.remove(option)) {
            on.add(option);
        }
        if (option == Option.FORCE_UNICODE_FONT) {
            forceUnicodeFont = !forceUnicodeFont;
            GameClient game = GameClient.getInstance();
            game.fontRenderer.setUnicodeFlag(game.getLanguageManager().isUnicode() || forceUnicodeFont);
        }
        saveOptions();
    }

    /** setOptionValue's other forms: by the option, by its number. */
    public void adjust(Option option, int amount) {
        setOptionValue(option, amount);
    }

    public void setOptionValue(int option, int amount) {
        setOptionValue(Option.values()[option], amount);
    }

    /** Whether the on/off option is on. */
    public boolean isOn(Option option) {
        return option == Option.FORCE_UNICODE_FONT ? forceUnicodeFont : on.contains(option);
    }

    public float getFloatValue(Option option) {
        return option == Option.FOV ? fovSetting : 0.0F;
    }

    /** A slider's value: kept and saved. */
    public void setFloatValue(Option option, float value) {
        if (option == Option.FOV) {
            fovSetting = value;
        }
        saveOptions();
    }

    /** A slider's label: the option's name and its value. */
    public String getDisplayString(Option option) {
        return option.isSlider() ? I18n.format(option.key()) + ": " + (int) getFloatValue(option) : getOptionDisplayString(option);
    }

    public String getOptionDisplayString(Option option) {
        return I18n.format(option.key()) + ": " + I18n.format(isOn(option) ? "options.on" : "options.off");
    }
}
