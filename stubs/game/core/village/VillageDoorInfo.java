// Stand-in for the game's village door under the village's names: the first commit's DoorInfo (its
// centre is the door's position, its counter the restriction counter, its depth the inside offset, its
// "radius" the tick the door was last seen in use).
package game.core.village;

import game.core.util.BlockPos;
import game.engine.village.DoorInfo;

public class VillageDoorInfo extends DoorInfo {
    public VillageDoorInfo(BlockPos pos, int insideX, int insideZ, int tick) {
        super(pos, insideX, insideZ, tick);
    }

    public BlockPos getPos() {
        return getCenter();
    }

    public int getDistanceSq(BlockPos pos) {
        return getDistanceTo(pos);
    }

    public int getRestrictionCounter() {
        return getCounter();
    }

    public void resetRestrictionCounter() {
        resetCounter();
    }

    public int getLastActivityTick() {
        return getRadius();
    }

    public void setLastActivityTick(int tick) {
        setRadius(tick);
    }

    public int getInsideOffsetX() {
        return getDepthX();
    }

    public int getInsideOffsetZ() {
        return getDepthZ();
    }
}
