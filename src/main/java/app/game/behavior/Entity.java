/*
 * Contract for an actor: a world position, a block position, an index that Placements turns into a
 * direction, and an attachment whose type the caller chooses.
 */
package app.game.behavior;

public interface Entity extends Placed {
    @Override
    abstract double x();

    @Override
    abstract double y();

    @Override
    abstract double z();

    abstract game.core.util.BlockPos position();

    abstract int index();

    <T extends app.game.tileentity.TileEntity> T attachment();
}
