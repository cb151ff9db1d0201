// Stand-in for the game's options: the GUI scale (0 = as large as fits) and whether screens may
// blur the world behind them; the movement keys and what they make of the movement input this tick;
// the language, the forced unicode font and the field of view (a slider), kept in options.txt in the game directory.
package game.core.client.settings;

import game.core.client.GameClient;
import game.core.util.MathHelper;
import game.engine.client.resources.I18n;
import org.lwjgl.input.Keyboard;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class GameSettings {
    public final KeyBinding keyForward = new KeyBinding(Keyboard.KEY_W);
    public final KeyBinding keyBack = new KeyBinding(Keyboard.KEY_S);
    public final KeyBinding keyLeft = new KeyBinding(Keyboard.KEY_A);
    public final KeyBinding keyRight = new KeyBinding(Keyboard.KEY_D);
    public final KeyBinding keyJump = new KeyBinding(Keyboard.KEY_SPACE);
    public final KeyBinding keySneak = new KeyBinding(Keyboard.KEY_LSHIFT);
    public final KeyBinding keySprint = new KeyBinding(Keyboard.KEY_LCONTROL);
    public final KeyBinding keyBindInventory = new KeyBinding(Keyboard.KEY_E);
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
    public String language = "en_US";
    public boolean forceUnicodeFont;
    /** The field of view in degrees (the options screen's slider). */
    public float fovSetting = 70.0F;
    private File optionsFile;

    public enum Option {
        FORCE_UNICODE_FONT("options.forceUnicodeFont"),
        FOV("options.fov", 30.0F, 110.0F, 1.0F);

        private final String translation;
        private final float min;
        private final float max;
        private final float step;

        Option(String translation) {
            this(translation, 0.0F, 1.0F, 0.0F);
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
                }
            }
        } catch (IOException e) {
            System.err.println("Options not read: " + e);
        }
    }

    public void saveOptions() {
        try {
            Files.write(optionsFile.toPath(), ("lang:" + language + "\nforceUnicodeFont:" + forceUnicodeFont + "\nfov:" + fovSetting + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            System.err.println("Options not saved: " + e);
        }
    }

    /** A click on the option's button: the forced unicode font turns on or off, and the font follows. */
    public void setOptionValue(Option option, int amount) {
        if (option == Option.FORCE_UNICODE_FONT) {
            forceUnicodeFont = !forceUnicodeFont;
            GameClient game = GameClient.getInstance();
            game.fontRenderer.setUnicodeFlag(game.getLanguageManager().isUnicode() || forceUnicodeFont);
        }
        saveOptions();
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
        return I18n.format(option.translation) + ": " + (int) getFloatValue(option);
    }

    public String getOptionDisplayString(Option option) {
        boolean on = option == Option.FORCE_UNICODE_FONT && forceUnicodeFont;
        return I18n.format(option.translation) + ": " + I18n.format(on ? "options.on" : "options.off");
    }
}
