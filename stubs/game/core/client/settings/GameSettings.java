// Stand-in for the game's options: the GUI scale (0 = as large as fits) and whether screens may
// blur the world behind them; the movement keys and what they make of the movement input this tick;
// the language and the forced unicode font, kept in options.txt in the game directory.
package game.core.client.settings;

import game.core.client.GameClient;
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
    private File optionsFile;

    public enum Option {
        FORCE_UNICODE_FONT("options.forceUnicodeFont");

        private final String translation;

        Option(String translation) {
            this.translation = translation;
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
                }
            }
        } catch (IOException e) {
            System.err.println("Options not read: " + e);
        }
    }

    public void saveOptions() {
        try {
            Files.write(optionsFile.toPath(), ("lang:" + language + "\nforceUnicodeFont:" + forceUnicodeFont + "\n").getBytes(StandardCharsets.UTF_8));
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

    public String getOptionDisplayString(Option option) {
        boolean on = option == Option.FORCE_UNICODE_FONT && forceUnicodeFont;
        return I18n.format(option.translation) + ": " + I18n.format(on ? "options.on" : "options.off");
    }
}
