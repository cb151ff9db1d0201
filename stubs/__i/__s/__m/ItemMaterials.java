// Stand-in for the game's item variants under the placeholder names by which the smelting table gives a
// result's metadata: each placeholder's metadata is its own number.
package __i.__s.__m;

public enum ItemMaterials {
    MATERIAL_3(3), MATERIAL_4(4);

    private final int metadata;

    ItemMaterials(int metadata) {
        this.metadata = metadata;
    }

    public int getMetadata() {
        return metadata;
    }
}
