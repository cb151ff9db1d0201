// Stand-in for a sprite of the game's texture atlas: its name and its place on the sheet (u and v from 0 to 1).
package game.core.client.renderer.texture;

public class Sprite {
    private final String name;
    private final float minU, maxU, minV, maxV;

    public Sprite(String name, float minU, float maxU, float minV, float maxV) {
        this.name = name;
        this.minU = minU;
        this.maxU = maxU;
        this.minV = minV;
        this.maxV = maxV;
    }

    public String getName() {
        return name;
    }

    public float minU() {
        return minU;
    }

    public float maxU() {
        return maxU;
    }

    public float minV() {
        return minV;
    }

    public float maxV() {
        return maxV;
    }

    /** The sheet's u at a texel column of the sprite (0 to 16). */
    public float interpU(double u) {
        return minU + (maxU - minU) * (float) u / 16.0F;
    }

    public float interpV(double v) {
        return minV + (maxV - minV) * (float) v / 16.0F;
    }
}
