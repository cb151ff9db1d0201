/*
 * Extends a resource location with a lowercased variant name, parsed from "location#variant" text
 * or given separately. A missing or empty variant becomes "normal", and equality, hashing and text
 * form all include the variant.
 */
package __i.__s.__o.__c.__h;

import game.core.util.ResourceLocation;
import org.apache.commons.lang3.StringUtils;

public class VariantLocation extends ResourceLocation {
    private final String variant;

    /**
     * parts[0] and parts[1] go to the parent location and parts[2] is the variant;
     * StringUtils.isEmpty treats null and "" alike, so "stone" and "stone#" both get "normal".
     */
    protected VariantLocation(int ignored, String ... parts) {
        super(0, new String[] { parts[0], parts[1] });
        this.variant = StringUtils.isEmpty(parts[2]) ? "normal" : parts[2].toLowerCase();
    }

    public VariantLocation(String spec) {
        this(0, split(spec));
    }

    public VariantLocation(ResourceLocation location, String variant) {
        this(location.toString(), variant);
    }

    public VariantLocation(String path, String variant) {
        // A null variant is written as "normal" before splitting, so ("stone", null) parses as
        // "stone#normal".
        this(0, split(path + '#' + (variant == null ? "normal" : variant)));
    }

    // Splits "location#variant" into the two location parts and the variant
    protected static String[] split(String spec) {
        // Slot 2 stays null when there is no '#'; slots 0 and 1 are overwritten by toParts below.
        // For "stone#Lit", slot 2 gets "Lit" (lowercased later by the constructor) and only
        // "stone" is passed to toParts.
        String[] parts = new String[] { null, spec, null };
        int i = spec.indexOf('#');
        if (i >= 0) {
            parts[2] = spec.substring(i + 1, spec.length());
            if (i >= 0)
                spec = spec.substring(0, i);
        }
        System.arraycopy(ResourceLocation.toParts(spec), 0, parts, 0, 2);
        return parts;
    }

    public String getVariant() {
        return this.variant;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that)
            return true;

        if (!(that instanceof VariantLocation) || !super.equals(that))
            return false;

        VariantLocation other = (VariantLocation)that;
        return this.variant.equals(other.variant);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + this.variant.hashCode();
    }

    @Override
    public String toString() {
        // The variant is always appended, so a location built without one prints with "#normal".
        return super.toString() + '#' + this.variant;
    }
}
