/*
 * Carves tunnels and rooms into one chunk's primer by walking seeded random paths that start in a
 * source chunk. generate draws from the shared rng how many cave starts a source chunk gets, then
 * for each calls startTunnel for an occasional room and addTunnel for one or more tunnels.
 * addTunnel moves a point along a drifting heading, may split once into two recursive branches,
 * and at each step checks for liquid before clearing the blocks canCarve accepts. The
 * chunkX/chunkZ target never changes, so only the part of a path inside that chunk is written.
 */
package __i.__s.__e.__me;

import com.google.common.base.Objects;

import java.util.Random;

import game.core.world.World;
import game.core.world.chunk.ChunkPrimer;
import game.core.world.gen.MapGenBase;
import __i.__s.__i.Blocks;
import __i.__s.__n.Direction;
import game.core.block.state.BlockState;
import __i.__s.__n.__t.Materials;
import __i.__s.__r.Generators;
import game.core.util.MathHelper;

public class CaveGenerator extends MapGenBase {

	/**
	 * Passes xStart and xEnd of -1 so addTunnel picks a length and marks the call as a room, with
	 * scale from 1 to 7 and a vertical ratio of 0.5 for a flattened shape; the scale is drawn from
	 * the shared rng, which shifts every later draw in generate.
	 */
	protected void startTunnel(long seed, int chunkX,
			int chunkZ, ChunkPrimer chunk, double xPos,
			double yPos, double zPos) {

		this.addTunnel(seed, chunkX, chunkZ, chunk,
				xPos, yPos, zPos,
				1.0F + this.rng.nextFloat() * 6.0F, 0.0F, 0.0F, -1, -1, 0.5D);
	}

	/**
	 * deltaX acts as the horizontal heading and deltaZ as the vertical angle, both in radians;
	 * xStart and xEnd count steps. Each step moves one block, so the path depends only on the seed
	 * and start arguments, and the same seed gives the same path for every target chunk.
	 */
	protected void addTunnel(long rng, int chunkX, int chunkZ, ChunkPrimer chunk, double xPos,
            double yPos, double zPos, float scale, float deltaX, float deltaZ, int xStart,
            int xEnd, double deltaY) {
        // Block centre of the target chunk, used for the reach and bounds tests below.
        double centerX = (chunkX * 16 + 8);
        double centerZ = (chunkZ * 16 + 8);
        float deltaXChange = 0.0F;
        float deltaZChange = 0.0F;
        Random rand = new Random(rng);

        // A length of zero or less is chosen here as up to a quarter shorter than range*16 - 16.
        if (xEnd <= 0) {
            int maxLength = this.range * 16 - 16;
            xEnd = maxLength - rand.nextInt(maxLength / 4);
        }

        boolean isRoom = false;

        // Starting at the midpoint puts a room where the sine in the radius peaks: radius = 1.5 +
        // scale, so scale 4 gives 5.5 wide and 2.75 high.
        if (xStart == -1) {
            xStart = xEnd / 2;
            isRoom = true;
        }

        // The split step falls between a quarter and three quarters of xEnd; with xEnd 100 that is
        // 25 to 74.
        int branchPoint = rand.nextInt(xEnd / 2) + xEnd / 4;
        // One tunnel in six keeps its slope longer, giving steeper passages.
        boolean slowFlatten = rand.nextInt(6) == 0;

        for (; xStart < xEnd; ++xStart) {
            // Width swells from 1.5 at the ends to 1.5 + scale in the middle; with xEnd 100, step
            // 50 and scale 2 it is 3.5.
            double radius = 1.5D + (double) (MathHelper.sin((float) xStart * (float) Math.PI / (float) xEnd) * scale * 1.0F);
            double verticalRadius = radius * deltaY;
            float cosZ = MathHelper.cos(deltaZ);
            float sinZ = MathHelper.sin(deltaZ);
            // Unit step along the heading: cosZ scales the horizontal part so a tilted path still
            // advances one block.
            xPos += MathHelper.cos(deltaX) * cosZ;
            yPos += sinZ;
            zPos += MathHelper.sin(deltaX) * cosZ;

            if (slowFlatten) {
                deltaZ *= 0.92F;
            } else {
                deltaZ *= 0.7F;
            }

            deltaZ += deltaZChange * 0.1F;
            deltaX += deltaXChange * 0.1F;
            deltaZChange *= 0.9F;
            deltaXChange *= 0.75F;
            // The turn rates random-walk, and each heading only takes a tenth of its rate per
            // step, so bends stay smooth.
            deltaZChange += (rand.nextFloat() - rand.nextFloat())
                    * rand.nextFloat() * 2.0F;
            deltaXChange += (rand.nextFloat() - rand.nextFloat())
                    * rand.nextFloat() * 4.0F;

            // A tunnel wider than 1 ends here and is replaced by two thinner branches turned 90
            // degrees left and right, which carry on from this step with a third of the slope.
            if (!isRoom && xStart == branchPoint && scale > 1.0F && xEnd > 0) {
                this.addTunnel(rand.nextLong(), chunkX, chunkZ, chunk, xPos, yPos,
                        zPos, rand.nextFloat() * 0.5F + 0.5F,
                        deltaX - ((float) Math.PI / 2F), deltaZ / 3.0F, xStart,
                        xEnd, 1.0D);
                this.addTunnel(rand.nextLong(), chunkX, chunkZ, chunk, xPos, yPos,
                        zPos, rand.nextFloat() * 0.5F + 0.5F,
                        deltaX + ((float) Math.PI / 2F), deltaZ / 3.0F, xStart,
                        xEnd, 1.0D);
                return;
            }

            // Rooms always carve; tunnels skip about one step in four, leaving uneven walls.
            if (isRoom || rand.nextInt(4) != 0) {
                double distX = xPos - centerX;
                double distZ = zPos - centerZ;
                double remaining = xEnd - xStart;
                double maxDistance = scale + 2.0F + 16.0F;

                // If the horizontal distance still exceeds what the remaining steps could cover,
                // plus scale + 18, the path can never reach this chunk, so the walk stops.
                if (distX * distX + distZ * distZ - remaining * remaining > maxDistance * maxDistance) {
                    return;
                }

                // Steps farther than 16 plus twice the radius from the chunk centre are walked but
                // not carved.
                if (xPos >= centerX - 16.0D - radius * 2.0D && zPos >= centerZ - 16.0D - radius * 2.0D && xPos <= centerX + 16.0D + radius * 2.0D && zPos <= centerZ + 16.0D + radius
                        * 2.0D) {
                    // Block box around the ellipsoid in chunk-local coordinates, padded by one and
                    // then clamped to the chunk; y is kept between 1 and 248.
                    int chunkXMin = MathHelper.floor(xPos - radius) - chunkX * 16 - 1;
                    int chunkXMax = MathHelper.floor(xPos + radius) - chunkX * 16 + 1;
                    int chunkYStart = MathHelper.floor(yPos - verticalRadius) - 1;
                    int chunkYEnd = MathHelper.floor(yPos + verticalRadius) + 1;
                    int chunkZMin = MathHelper.floor(zPos - radius) - chunkZ * 16 - 1;
                    int chunkZMax = MathHelper.floor(zPos + radius) - chunkZ * 16 + 1;

                    if (chunkXMin < 0) {
                        chunkXMin = 0;
                    }

                    if (chunkXMax > 16) {
                        chunkXMax = 16;
                    }

                    if (chunkYStart < 1) {
                        chunkYStart = 1;
                    }

                    if (chunkYEnd > 248) {
                        chunkYEnd = 248;
                    }

                    if (chunkZMin < 0) {
                        chunkZMin = 0;
                    }

                    if (chunkZMax > 16) {
                        chunkZMax = 16;
                    }

                    boolean hasLiquid = false;

                    // Any listed liquid in or just around the box cancels carving for this whole
                    // step; the walk itself goes on.
                    for (int x = chunkXMin; !hasLiquid && x < chunkXMax; ++x) {
                        for (int z = chunkZMin; !hasLiquid && z < chunkZMax; ++z) {
                            for (int y = chunkYEnd + 1; !hasLiquid && y >= chunkYStart - 1; --y) {
                                if (y >= 0 && y < 256) {
                                    BlockState state = chunk.getState(x, y, z);

                                    if (state.getBlock() == Blocks.LIQUID_A || state.getBlock() == Blocks.LIQUID_B) {
                                        hasLiquid = true;
                                    }

                                    // Interior columns jump straight to the bottom layer
                                    if (y != chunkYStart - 1 && x != chunkXMin && x != chunkXMax - 1 && z != chunkZMin && z != chunkZMax - 1) {
                                        // After the loop's decrement y becomes chunkYStart - 1, so
                                        // inner columns test only the top and bottom layers while
                                        // edge columns test every layer.
                                        y = chunkYStart;
                                    }
                                }
                            }
                        }
                    }

                    if (!hasLiquid) {
                    	Generators.Liquid liquid = new Generators.Liquid();
                        for (int x = chunkXMin; x < chunkXMax; ++x) {
                            // Offsets use block centres and are scaled by the radius, so the
                            // unit-sphere tests below give the ellipsoid.
                            double dx = (x + chunkX * 16 + 0.5D - xPos) / radius;

                            for (int z = chunkZMin; z < chunkZMax; ++z) {
                                double dz = (z + chunkZ * 16 + 0.5D - zPos) / radius;
                                boolean foundSurface = false;

                                if (dx * dx + dz * dz < 1.0D) {
                                    for (int y = chunkYEnd; y > chunkYStart; --y) {
                                        // y - 1 makes each test describe the block below y, with
                                        // dy > -0.7 cutting a flat floor.
                                        double dy = (y - 1 + 0.5D - yPos) / verticalRadius;

                                        if (dy > -0.7D && dx * dx + dy * dy + dz * dz < 1.0D) {
                                            BlockState state = chunk.getState(x, y, z);
                                            // A null state above is treated as the default
                                            // AIR_FILL state.
                                            BlockState above = Objects.firstNonNull(chunk.getState(x, y + 1, z), Blocks.AIR_FILL.getDefaultState());

                                            // foundSurface stays set for the rest of the column
                                            // scan, which runs from the top down.
                                            if (state.getBlock() == Blocks.SURFACE_A || state.getBlock() == Blocks.SURFACE_B) {
                                                foundSurface = true;
                                            }

                                            if (this.canCarve(state, above)) {
                                                // Carved cells with y below 11 become LAVA_FILL
                                                // instead of AIR_FILL.
                                                if (y - 1 < 10) {
                                                    chunk.setState(x, y, z, Blocks.LAVA_FILL
                                                            .getDefaultState());
                                                } else {
                                                    chunk.setState(x, y, z, Blocks.AIR_FILL
                                                            .getDefaultState());

                                                    // An UPPER_A block left over the opening becomes
                                                    // GRASS_A when its SHAPE is FULL, otherwise GRASS_B.
                                                    if (above.getBlock() == Blocks.UPPER_A) {
                                                        chunk.setState(x, y + 1, z,
                                                                above.getValue(Direction.SHAPE) == Direction.Shape.FULL ? Blocks.GRASS_A.getDefaultState()
                                                                        : Blocks.GRASS_B.getDefaultState());
                                                    }

                                                    // When a surface block was cut above, FILLER_A just
                                                    // under the gap is turned into the biome's top block
                                                    // for that column.
                                                    if (foundSurface
                                                            && chunk.getState(x, y - 1, z).getBlock() == Blocks.FILLER_A) {
                                                        // liquid only carries the world column position for
                                                        // getBiome; y is 0.
                                                        liquid.setPosition(x + chunkX * 16,
                                                                0, z + chunkZ * 16);
                                                        chunk.setState(x, y - 1, z, this.world.getBiome(liquid).topBlock.getBlock()
                                                                .getDefaultState());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // A room carves once, at its first step that has no liquid, and then
                        // stops.
                        if (isRoom) {
                            break;
                        }
                    }
                }
            }
        }
    }
		
	/**
	 * Accepts nine block types outright; UPPER_A and UPPER_B only if the block above is not of
	 * IGNORED material.
	 */
	protected boolean canCarve(BlockState state, BlockState above)
    {
        return state.getBlock() == Blocks.CARVABLE_A ? true : (state.getBlock() == Blocks.FILLER_A ? true : (state.getBlock() == Blocks.SURFACE_A ? true : (state.getBlock() == Blocks.CARVABLE_B ? true : (state.getBlock() == Blocks.CARVABLE_C ? true : (state.getBlock() == Blocks.GRASS_B ? true : (state.getBlock() == Blocks.GRASS_A ? true : (state.getBlock() == Blocks.SURFACE_B ? true : (state.getBlock() == Blocks.CARVABLE_D ? true : ((state.getBlock() == Blocks.UPPER_A || state.getBlock() == Blocks.UPPER_B) ? (above.getBlock().getMaterial() != Materials.IGNORED ? true : false) : false)))))))));
    }

	@Override
	protected void generate(World worldIn, int sourceX, int sourceZ,
			int chunkX, int chunkZ, ChunkPrimer chunk) {

		// Nested draws favour small counts: 1 to 15, then 1 up to that, then 0 below that.
		int count = this.rng.nextInt(this.rng.nextInt(this.rng.nextInt(15) + 1) + 1);

		// Six source chunks in seven get no caves, yet the draws above still run, keeping the rng
		// sequence the same.
		if (this.rng.nextInt(7) != 0) {
			count = 0;
		}

		for (int j = 0; j < count; ++j) {
			double x = sourceX * 16 + this.rng.nextInt(16);
			// A nested draw that favours low heights, always below 127.
			double y = this.rng.nextInt(this.rng.nextInt(120) + 8);
			double z = sourceZ * 16 + this.rng.nextInt(16);
			int tunnels = 1;

			// One start in four also opens a room and adds up to three more tunnels leaving the
			// same point.
			if (this.rng.nextInt(4) == 0) {
				this.startTunnel(this.rng.nextLong(), chunkX, chunkZ,
						chunk, x, y, z);
				tunnels += this.rng.nextInt(4);
			}

			for (int l = 0; l < tunnels; ++l) {
				float yaw = this.rng.nextFloat() * (float) Math.PI * 2.0F;
				// Slope within plus or minus 0.125 radians.
				float pitch = (this.rng.nextFloat() - 0.5F) * 2.0F / 8.0F;
				// Base scale 0 to 3; one in ten is multiplied by 1 to 4.
				float width = this.rng.nextFloat() * 2.0F + this.rng.nextFloat();

				if (this.rng.nextInt(10) == 0) {
					width *= this.rng.nextFloat() * this.rng.nextFloat() * 3.0F + 1.0F;
				}

				// Zero for both step counts makes addTunnel choose the length and treat it as a
				// normal tunnel.
				this.addTunnel(this.rng.nextLong(), chunkX, chunkZ, chunk,
						x, y, z, width, yaw, pitch, 0, 0, 1.0D);
			}
		}
	}
}
