// Stand-in for the game's item variants that the smelting table walks by placeholder (ItemTypes.Variant):
// two placeholder variants by metadata, one with subtypes (smeltable, keeping its metadata) and one without.
package __i.__s.__m;

public class ItemTypes {
    public enum Variant {
        VARIANT_0(false), VARIANT_1(true);

        private final boolean subtypes;

        Variant(boolean subtypes) {
            this.subtypes = subtypes;
        }

        public boolean hasSubtypes() {
            return subtypes;
        }

        public int getMetadata() {
            return ordinal();
        }
    }
}
