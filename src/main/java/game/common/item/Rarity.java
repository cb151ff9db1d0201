/*
 * Fixed set of four item rarity tiers, each pairing a formatting value with the readable name
 * shown for that tier.
 */
package game.common.item;

import game.common.util.Formatting;

public enum Rarity {
    COMMON(Formatting.COMMON_FORMAT, "Common"),
    UNCOMMON(Formatting.UNCOMMON_FORMAT, "Uncommon"),
    RARE(Formatting.RARE_FORMAT, "Rare"),
    EPIC(Formatting.EPIC_FORMAT, "Epic");

    public final Formatting formatting;
    public final String displayName;

    Rarity(Formatting formatting, String displayName) {
        this.formatting = formatting;
        this.displayName = displayName;
    }
}
