/*
 * Grows a tapering tree on dirt or grass. `place` rolls a random height and crown shape and checks
 * that every block in the tree's volume can be replaced. It then lays leaf layers from the top
 * down and a trunk column up from the origin. The scan and the build use the same `height`,
 * `crownStart` and `maxRadius`, so they cover the same volume. An out-of-range height, a blocked
 * volume or the wrong soil returns false before anything is placed.
 */
package game.engine.world.gen.feature;

import game.core.util.BlockPos;

import java.util.Random;

public class TrunkTreeFeature extends game.core.world.gen.feature.AbstractTreeFeature
{

	////////////////////////////////////////////////////////////
	////	Construction					////
	////////////////////////////////////////////////////////////

	////	Content				////

		public TrunkTreeFeature()
			{super(false);}

	////////////////////////////////////////////////////////////
	////	TreeFeatureBase					////
	////////////////////////////////////////////////////////////

	////	Content				////

		@Override
		public boolean place(final game.core.world.WorldAccess world, final Random random, final BlockPos origin)
			{
			//calculate random values
				final int height= random.nextInt(5)+7;
				// Height is 7 to 11 and `crownStart` is 3 or 4 below it, so `crownSize` is 3 or 4
				// and `maxRadius` runs from 1 to `crownSize`+1; for example height 9 with a roll
				// of 1 gives `crownStart` 5, `crownSize` 4 and `maxRadius` 1 to 5.
				final int crownStart= height-random.nextInt(2)-3;
				final int crownSize= height-crownStart;
				final int maxRadius= 1+random.nextInt(crownSize+1);
			//determine validity
				boolean valid= true;
				if(origin.getY()>=1 && origin.getY()+height+1<=256)
					{
					for(int dy= origin.getY(); dy<=origin.getY()+1+height && valid; dy++)
						{
						int radius= 1;
						// Below the crown only the trunk column is scanned; from `crownStart`
						// upward the full `maxRadius` square is checked.
						if(dy-origin.getY()<crownStart)
							radius= 0;
						else	{radius= maxRadius;}
						final BlockPos.Mutable mutable= new BlockPos.Mutable();
						for(int dx= origin.getX()-radius; dx<=origin.getX()+radius && valid; dx++)
							for(int dz= origin.getZ()-radius; dz<=origin.getZ()+radius && valid; dz++)
								{
								if(dy>=0 && dy<256)
									{
									if(!canReplace(world.at(mutable.set(dx, dy, dz)).getBlock()))
										valid= false;
								}	else	{valid= false;}
							}
					}
			//abort, if invalid
				if(!valid)
					{return false;}
			//check soil
				final game.core.block.Block soil= world.at(origin.below()).getBlock();
				// The height test repeats the scan's upper bound, and the block below origin must
				// be dirt or grass.
				final boolean soilValid= (soil==game.engine.registry.Registries.DIRT || soil==game.engine.registry.Registries.GRASS_BLOCK) && origin.getY()<256-height-1;
			//generate
				if(soilValid)
					{
					placeRoot(world, origin.below());
					int radius= 0;
					// Layers run from the top down; the radius grows by one per layer up to
					// `maxRadius` and drops by one on the layer just above `crownStart`. With
					// height 9, `crownStart` 5 and `maxRadius` 2, the radii from y+9 down to y+5
					// are 0, 1, 2, 2, 1.
					for(int dy= origin.getY()+height; dy>=origin.getY()+crownStart; dy--)
						{
						for(int dx= origin.getX()-radius; dx<=origin.getX()+radius; dx++)
							{
							final int ox= dx-origin.getX();
							for(int dz= origin.getZ()-radius; dz<=origin.getZ()+radius; dz++)
								{
								final int oz= dz-origin.getZ();
								// Corner columns of each square are skipped once the radius is
								// above zero, rounding the layer.
								if(!(Math.abs(ox)==radius && Math.abs(oz)==radius && radius>0))
									{
									final BlockPos pos= new BlockPos(dx, dy, dz);
									if(!world.at(pos).getBlock().isReplaceable())
										placeState(world, pos, leafFilter);
								}
							}
						}
						if(radius>=1 && dy==origin.getY()+crownStart+1)
							{radius--;}
						else if(radius<maxRadius)
							{radius++;}
					}
					// The trunk rises from origin to height-2 above it, so the top two leaf layers
					// cap it; only air or leaves are overwritten.
					for(int dy= 0; dy<height-1; dy++)
						{
						final game.core.block.state.BlockState state= world.at(origin.above(dy));
						if(state.getMaterial()==game.core.block.material.Material.AIR
								|| state.getMaterial()==game.core.block.material.Material.LEAVES)
							{
							placeState(world, origin.above(dy), trunkFilter);
						}
					}
				return true;
			}	else	{return false;}
			}	else	{return false;}
			}

	////////////////////////////////////////////////////////////
	////	Constants					////
	////////////////////////////////////////////////////////////

		private static final game.core.block.state.BlockState trunkFilter= game.engine.registry.Registries.TRUNK_FILTERS.builder()
				.with(game.engine.block.Properties.KEY, game.engine.block.BlockValues.Values.VALUE);

		private static final game.core.block.state.BlockState leafFilter= game.engine.registry.Registries.LEAF_FILTERS.builder()
				.with(game.engine.block.Flags.KEY, game.engine.block.BlockValues.Values.VALUE)
				.with(game.engine.block.Toggles.ENABLED, false);
	}
