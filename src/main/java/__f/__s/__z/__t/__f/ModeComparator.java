/*
 * Compares modules by the pixel width of each name joined to its suffix. It reads the static font
 * mode from ArrayListHud on every call and takes the font objects from the instance given to the
 * constructor.
 */
package __f.__s.__z.__t.__f;

import client.main.module.Module;

import java.util.Comparator;

/**
 * Orders modules by the rendered width of their name and suffix, widest first,
 * measured with the font that matches the selected font mode.
 */
class ModeComparator implements Comparator<Module> {
    /**
     * Instance whose three font fields do the measuring; set once in the constructor.
     */
    final /* synthetic */ ArrayListHud outer;

    ModeComparator(ArrayListHud hud) {
        this.outer = hud;
    }

    @Override
    public int compare(Module m1, Module m2) {
        // Returns m2's width minus m1's, so a wider m2 gives a positive result and sorts first;
        // widths 40 for m1 and 55 for m2 give 15.
        if (ArrayListHud.fontMode.is("Parke")) {
            // Name and suffix are joined with no separator, and a null in either is measured as
            // the text null.
            return (outer.defaultFont.getStringWidth(new StringBuilder(String.valueOf(String.valueOf(m2.getName()))).append(m2.getSuffix()).toString()) - outer.defaultFont.getStringWidth(new StringBuilder(String.valueOf(String.valueOf(m1.getName()))).append(m1.getSuffix()).toString()));
        }
        if (ArrayListHud.fontMode.is("Power")) {
            return (outer.altFont.getStringWidth(new StringBuilder(String.valueOf(String.valueOf(m2.getName()))).append(m2.getSuffix()).toString()) - outer.altFont.getStringWidth(new StringBuilder(String.valueOf(String.valueOf(m1.getName()))).append(m1.getSuffix()).toString()));
        }
        if (ArrayListHud.fontMode.is("MC")) {
            return (outer.minecraftFont.getStringWidth(new StringBuilder(String.valueOf(String.valueOf(m2.getName()))).append(m2.getSuffix()).toString()) - outer.minecraftFont.getStringWidth(new StringBuilder(String.valueOf(String.valueOf(m1.getName()))).append(m1.getSuffix()).toString()));
        }
        // Any mode other than the three named ones falls back to the same font as Parke.
        return (outer.defaultFont.getStringWidth(new StringBuilder(String.valueOf(String.valueOf(m2.getName()))).append(m2.getSuffix()).toString()) - outer.defaultFont.getStringWidth(new StringBuilder(String.valueOf(String.valueOf(m1.getName()))).append(m1.getSuffix()).toString()));
    }
}
