// Stand-in for the game's tile entity under the render dispatcher's name: what it asks of each
// tile entity (the stand-in TileEntity extends it; it is the section list's BlockEntity too).
package game.engine.blockentity;

import game.core.util.BlockPos;

public abstract class BlockEntity extends __i.__s.__v.BlockEntity {
    public abstract BlockPos getPos();

    public abstract double getMaxRenderDistanceSquared();

    public double getMaxRenderDistanceSq() {
        return getMaxRenderDistanceSquared();
    }

    /** Squared distance from the block's centre. */
    public double getDistanceSq(double x, double y, double z) {
        double dx = getPos().getX() + 0.5D - x;
        double dy = getPos().getY() + 0.5D - y;
        double dz = getPos().getZ() + 0.5D - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public void addInfoToCrashReport(game.engine.crash.CrashReportCategory category) {
        category.addCrashSection("Name", getClass().getName());
        category.addCrashSection("Block location", String.valueOf(getPos()));
    }
}
