/*
 * Lists the two light channels, each tied to a fixed integer lightValue.
 */
package client.game.world;

public enum LightType {

    SKY(15),
    BLOCK(0);

    public final int lightValue;

    LightType(int lightValue) {
        this.lightValue = lightValue;
    }

}
