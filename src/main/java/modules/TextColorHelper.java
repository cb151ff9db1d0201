/*
 * getColor keeps the alpha byte of the colour it gets and replaces red, green and blue with the
 * hue setting's colour at full saturation and brightness.
 */
package modules;

import client.core.Setting;
import client.main.module.Category;
import client.main.module.Module;

import java.awt.Color;

/**
 * Module "TextColor": while it is on, sign text takes its hue (full saturation and brightness,
 * keeping the given colour's alpha) instead of black.
 */
public class TextColorHelper extends Module {
    public static Setting<Double> hue = new Setting<Double>("TextColor_Hue", 0.0D, 0.0D, 1.0D, 0.01D);

    public TextColorHelper() {
        super("TextColor", Category.RENDER);
    }

    public static int getColor(int color) {
        // & binds tighter than |, so this is (color & 0xFF000000) | (rgb & 0xFFFFFF). For example,
        // colour 0x80000000 with hue 0 gives 0x80FF0000.
        return color & 0xFF000000 | Color.HSBtoRGB(hue.getValue().floatValue(), 1.0F, 1.0F) & 0xFFFFFF;
    }
}
