// Stand-in: the banner tile entity (TileEntityBanner) under the banner renderer's names: its layers
// (the base, then each pattern) with their dye colours, and the key naming that combination.
package app.game.tileentity;

import app.game.item.DyeColor;
import client.game.tileentity.TileEntityBanner;
import game.core.nbt.CompoundTag;
import game.core.nbt.ListTag;

import java.util.ArrayList;
import java.util.List;

public class BannerTileEntity extends TileEntityBanner {
    /** A layer's pattern (TileEntityBanner.BannerPattern). */
    public interface EnumBannerPattern {
        String getPatternName();
    }

    public List<EnumBannerPattern> getPatternList() {
        // The list is built anew on every call, whereas the game's banner builds its layers,
        // colours and key once and keeps them until its data is set again.
        List<EnumBannerPattern> list = new ArrayList<>();
        list.add(BannerPattern.BASE);
        for (int i = 0; getPatterns() != null && i < getPatterns().tagCount(); i++) {
            BannerPattern pattern = BannerPattern.getPatternById(getPatterns().getCompoundTagAt(i).getString("Pattern"));
            if (pattern != null) {
                list.add(pattern);
            }
        }
        return list;
    }

    public List<DyeColor> getColorList() {
        List<DyeColor> list = new ArrayList<>();
        list.add(DyeColor.byDyeDamage(getBaseColor()));
        for (int i = 0; getPatterns() != null && i < getPatterns().tagCount(); i++) {
            CompoundTag layer = getPatterns().getCompoundTagAt(i);
            if (BannerPattern.getPatternById(layer.getString("Pattern")) != null) {
                list.add(DyeColor.byDyeDamage(layer.getInteger("Color")));
            }
        }
        return list;
    }

    /** "b" and the base colour, then each pattern's id and colour. */
    public String getPatternResourceLocation() {
        StringBuilder key = new StringBuilder("b").append(getBaseColor());
        ListTag patterns = getPatterns();
        for (int i = 0; patterns != null && i < patterns.tagCount(); i++) {
            CompoundTag layer = patterns.getCompoundTagAt(i);
            if (BannerPattern.getPatternById(layer.getString("Pattern")) != null) {
                key.append(layer.getString("Pattern")).append(layer.getInteger("Color"));
            }
        }
        return key.toString();
    }
}
