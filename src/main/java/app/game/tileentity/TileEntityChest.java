/*
 * Drives a chest's lid animation and open/close sounds from a viewer count that stays in step
 * through block events. Opening and closing a view adjusts the count and broadcasts it with event
 * id 1. receiveClientEvent stores that count on the receiving side. Each update then moves
 * openness 0.1 toward 1 while viewed or toward 0 while not, playing sounds at the right moments.
 */
package app.game.tileentity;

import client.game.init.Blocks;
import game.core.entity.player.Player;
import game.core.util.Tickable;

public class TileEntityChest extends game.core.tileentity.ChestTile implements Tickable {

    public float openness;
    public float prevOpenness;
    public int viewers;
    private int ticks;

    public void update() {
        // Because % and * share precedence and evaluate left to right, this is (ticks % 20) * 4,
        // so the count is rebroadcast whenever ticks is a multiple of 20, e.g. 20, 40, 60.
        if (++ticks % 20 * 4 == 0) {
            world.addBlockEvent(pos, Blocks.CHEST, 1, viewers);
        }
        prevOpenness = openness;
        int posX = pos.getX();
        int posY = pos.getY();
        int posZ = pos.getZ();
        float speed = 0.1F;
        // The open sound fires only on the tick the first viewer appears while the lid is still
        // fully shut.
        if (viewers > 0 && openness == 0.0F) {
            double x = (double) posX + 0.5D;
            double z = (double) posZ + 0.5D;
            world.playSoundEffect(x, (double) posY + 0.5D, z, "random.chestopen", 0.5F, world.rand.nextFloat() * 0.1F + 0.9F);
        }
        if (viewers == 0 && openness > 0.0F || viewers > 0 && openness < 1.0F) {
            float previous = openness;
            if (viewers > 0) {
                openness += speed;
            } else {
                openness -= speed;
            }
            if (openness > 1.0F) {
                openness = 1.0F;
            }
            float threshold = 0.5F;
            // Only a falling openness can cross 0.5 downward, e.g. 0.6 to 0.5 to 0.4, so the close
            // sound plays once while closing. This is checked before clamping so a drop below zero
            // still counts.
            if (openness < threshold && previous >= threshold) {
                double x = (double) posX + 0.5D;
                double z = (double) posZ + 0.5D;
                world.playSoundEffect(x, (double) posY + 0.5D, z, "random.chestclosed", 0.5F, world.rand.nextFloat() * 0.1F + 0.9F);
            }
            if (openness < 0.0F) {
                openness = 0.0F;
            }
        }
    }

    @Override
    public boolean receiveClientEvent(int id, int value) {
        // Event id 1 carries the viewer count sent by addBlockEvent; other ids go to the base
        // class.
        if (id == 1) {
            viewers = value;
            return true;
        }
        return super.receiveClientEvent(id, value);
    }

    @Override
    public void invalidate() {
        updateContainingBlockInfo();
        super.invalidate();
    }

    public void viewerAdded() {
        ++viewers;
        world.addBlockEvent(pos, Blocks.CHEST, 1, viewers);
    }

    public void viewerRemoved() {
        --viewers;
        world.addBlockEvent(pos, Blocks.CHEST, 1, viewers);
    }

    public boolean isUsableByPlayer(Player player) {
        // Usable only while this object is still the tile at pos and the player is within 8 blocks
        // (64 = 8 squared) of the block centre.
        return world.getTileEntity(pos) != this ? false
                : player.getDistanceSq(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D) <= 64.0D;
    }
}
