/*
 * Grows a small decorative tree on suitable ground. `place` drops the given position through air
 * to the surface and requires the block there to match `soilFilter`. It also requires the ground
 * beneath to be supported, then writes a fixed pattern of leaf, trunk and branch states around
 * that point. Either check failing returns false before any block is set. Every write uses one of
 * the three instance states with flag 2, and the shape is fixed, so the `Random` argument is not
 * used.
 */
package game.engine.world.gen.feature;

import game.core.util.BlockPos;
import game.core.util.Direction;

import com.google.common.base.Predicates;

import java.util.Random;

public class CrownDecorator extends client.game.world.gen.feature.Feature
{

    ////    FeatureBase    ////

    @Override
    public boolean place(final game.core.world.WorldAccess world, final Random random, BlockPos pos)
    {
        //find initial position
        while(world.isAir(pos) && pos.getY() > 2)
        {
            // Stops at the first non-air block, or at y 2 if the column is air all the way down;
            // the soil check then decides whether that block can carry the structure.
            pos = pos.below();
        }

        //check below
        if(!soilFilter.test(world.at(pos)))
        {
            return false;
        }

        //check area
        for(int dy = -2; dy <= 2; dy++)
        {
            for(int dx = -2; dx <= 2; dx++)
            {
                // Despite the loop names, `dy` supplies the x offset and `dx` the z offset. A
                // column of the 5x5 area fails only when both blocks one and two below the surface
                // are air, so a single air pocket is tolerated.
                if(world.isAir(pos.offset(dy, -1, dx)) &&
                        world.isAir(pos.offset(dy, -2, dx)))
                {
                    return false;
                }
            }
        }

        //place leaves
        for(int dy = -1; dy <= 0; dy++)
        {
            for(int dx = -2; dx <= 2; dx++)
            {
                for(int dz = -2; dz <= 2; dz++)
                {
                    // Two 5x5 layers, at surface height and one below, are filled with leaves;
                    // this also overwrites the soil block at `pos`, which the trunk step then
                    // replaces.
                    world.setState(pos.offset(dx, dy, dz), this.leafState, 2);
                }
            }
        }

        //place trunk
        world.setState(pos, this.trunkState, 2);
        // The trunk is a plus shape: `pos` and its four horizontal neighbours, overwriting the
        // leaves just placed at that level.
        for(final Direction direction : Direction.Plane.HORIZONTAL)
        {
            world.setState(pos.relative(direction), this.trunkState, 2);
        }

        //create crown
        for(int dy = -2; dy <= 2; dy++)
        {
            for(int dx = -2; dx <= 2; dx++)
            {
                // Only the outer ring of the 5x5 square one block up is set, 16 blocks, leaving
                // the inner 3x3 open.
                if(dy == -2 || dy == 2 || dx == -2 || dx == 2)
                {
                    world.setState(pos.offset(dy, 1, dx), this.leafState, 2);
                }
            }
        }

        //create branches
        world.setState(pos.offset(2, 1, 0), this.branchState, 2);
        // The four branches sit at the midpoints of that ring's edges and replace the leaves set
        // there.
        world.setState(pos.offset(-2, 1, 0), this.branchState, 2);
        world.setState(pos.offset(0, 1, 2), this.branchState, 2);
        world.setState(pos.offset(0, 1, -2), this.branchState, 2);

        //create small crown
        for(int dy = -1; dy <= 1; dy++)
        {
            for(int dx = -1; dx <= 1; dx++)
            {
                // Four blocks above `pos` a 3x3 cap is laid: the centre gets the leaf state and
                // the eight around it the branch state.
                if(dy == 0 && dx == 0)
                {
                    world.setState(pos.offset(dy, 4, dx), this.leafState, 2);
                }
                else
                {
                    world.setState(pos.offset(dy, 4, dx), this.branchState, 2);
                }
            }
        }

        //create trunk
        for(int dy = 1; dy <= 3; dy++)
        {
            // Each diagonal neighbour column gets leaves at heights 1 to 3, reaching up to the cap
            // at height 4.
            world.setState(pos.offset(-1, dy, -1), this.leafState, 2);
            world.setState(pos.offset(-1, dy, 1), this.leafState, 2);
            world.setState(pos.offset(1, dy, -1), this.leafState, 2);
            world.setState(pos.offset(1, dy, 1), this.leafState, 2);
        }

        //success
        return true;
    }

    ////    Internal    ////

    private static final game.engine.block.state.filter.StateFilter soilFilter=
            game.engine.block.state.filter.StateFilter.keyed(game.engine.registry.Registries.ROOT).with(
                    game.engine.block.Keys.KEY, Predicates.equalTo(game.engine.block.Keys.Values.VALUE));

    /**
     * Built from the `BRANCH_MATCHERS` builder with two properties set, while `leafState` and
     * `trunkState` use their builders unchanged.
     */
    private final game.core.block.state.BlockState branchState=
            game.engine.registry.Registries.BRANCH_MATCHERS.builder().with(game.engine.block.BlockStates.PROPERTY,
                    game.engine.block.BlockStates.Values.VALUE).with(game.engine.block.StateProperties.PROPERTY, game.engine.block.StateProperties.Values.VALUE);

    private final game.core.block.state.BlockState leafState=
            game.engine.registry.Registries.LEAF_MATCHERS.builder();

    private final game.core.block.state.BlockState trunkState=
            game.engine.registry.Registries.TRUNK_MATCHERS.builder();
}
