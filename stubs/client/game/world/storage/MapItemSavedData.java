// Stand-in for the game's saved data of a filled map: its centre and scale (0: 1 block a pixel, up to 4).
package client.game.world.storage;

public class MapItemSavedData {
    public int xCenter;
    public int zCenter;
    public byte scale;
}
