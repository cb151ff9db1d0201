/*
 * Carves winding tunnels into one chunk's block buffer during terrain generation. generateInChunk
 * has a 1-in-50 chance of picking a start point inside region startX,startZ and passes a fresh
 * seed to carveTunnel. carveTunnel moves a point along a drifting yaw and pitch path and, at each
 * step near the chunk, clears an ellipsoid of stone, dirt and grass. The scaleSquares array is
 * rebuilt at the start of each carveTunnel call and read while carving, so one instance must carve
 * one tunnel at a time.
 */
package game.core.world.gen;

import game.core.block.state.BlockState;
import client.game.init.Blocks;
import game.core.util.BlockPos;
import game.core.util.MathHelper;
import game.core.world.World;
import game.core.world.chunk.ChunkPrimer;
import java.util.Random;

public class CaveCarver extends MapGenBase {
	// per-height squared widening factors, rerolled randomly along y
	private float[] scaleSquares;

	public CaveCarver() {
		// Only the first 256 entries are written, and carving reads them at block heights below
		// 248.
		this.scaleSquares = new float[1024];
	}

	/**
	 * A main of zero or less means the tunnel length is derived from range. A branch of -1 means
	 * the call carves a single blob at the tunnel's midpoint and then returns.
	 */
	protected void carveTunnel(final long seed, final int caveRegionOffsetX, final int caveRegionOffsetZ, final ChunkPrimer data,
			double x, double y, double z, final float horizontalRadiusMultiplier, float yaw, float pitch,
			int branch, int main, final double verticalRadiusMultiplier) {
		final Random rand = new Random(seed);
		// Block coordinates of the centre of the chunk being filled; for example, an offset of 3
		// gives 56.
		final double xMid = caveRegionOffsetX * 16 + 8;
		final double zMid = caveRegionOffsetZ * 16 + 8;
		float yawV = 0.0f;
		float pitchV = 0.0f;
		if (main <= 0) {
			final int mainDist = range * 16 - 16;
			// With range 8, mainDist is 112 and main falls between 85 and 112 steps.
			main = mainDist - rand.nextInt(mainDist / 4);
		}
		boolean noSelfCollision = false;
		if (branch == -1) {
			branch = main / 2;
			noSelfCollision = true;
		}
		float randomF1 = 1.0f;
		// Each height keeps the factor of the height below it unless a 1-in-3 roll picks a new one
		// in 1..2. The squared value (1..4) scales the horizontal distance, so a larger value
		// narrows the tunnel at that height.
		for (int i = 0; i < 256; ++i) {
			if (i == 0 || rand.nextInt(3) == 0) {
				randomF1 = 1.0f + rand.nextFloat() * rand.nextFloat() * 1.0f;
			}
			this.scaleSquares[i] = randomF1 * randomF1;
		}
		while (branch < main) {
			// Size follows a sine over progress: it is 1.5 at both ends and, with multiplier 4,
			// 5.5 halfway along.
			double horizontalSize = 1.5 + MathHelper.sin(branch * (float) Math.PI / main) * horizontalRadiusMultiplier
					* 1.0f;
			double verticalSize = horizontalSize * verticalRadiusMultiplier;
			horizontalSize *= rand.nextFloat() * 0.25 + 0.75;
			verticalSize *= rand.nextFloat() * 0.25 + 0.75;
			final float movementXZ = MathHelper.cos(pitch);
			final float movementY = MathHelper.sin(pitch);
			x += MathHelper.cos(yaw) * movementXZ;
			y += movementY;
			z += MathHelper.sin(yaw) * movementXZ;
			// Pitch decays toward level while both turn rates take damped random kicks, so the
			// path wanders smoothly.
			pitch *= 0.7f;
			pitch += pitchV * 0.05f;
			yaw += yawV * 0.05f;
			pitchV *= 0.8f;
			yawV *= 0.5f;
			pitchV += (rand.nextFloat() - rand.nextFloat()) * rand.nextFloat() * 2.0f;
			yawV += (rand.nextFloat() - rand.nextFloat()) * rand.nextFloat() * 4.0f;
			// Outside single-blob mode, one step in four advances without carving.
			if (!noSelfCollision && rand.nextInt(4) == 0) {
				++branch;
			} else {
				final double dx = x - xMid;
				final double dz = z - zMid;
				final double remaining = main - branch;
				final double maxDist = horizontalRadiusMultiplier + 2.0f + 16.0f;
				// stop once the tunnel can no longer reach this chunk
				if (dx * dx + dz * dz - remaining * remaining > maxDist * maxDist) {
					return;
				}
				// Steps whose carving box cannot touch this chunk are skipped, but the tunnel
				// keeps moving.
				if (x < xMid - 16.0 - horizontalSize * 2.0 || z < zMid - 16.0 - horizontalSize * 2.0
						|| x > xMid + 16.0 + horizontalSize * 2.0 || z > zMid + 16.0 + horizontalSize * 2.0) {
					++branch;
				} else {
					// Bounds are local to the chunk, padded by one block, then clamped to 0..16
					// horizontally and 1..248 vertically.
					int minXZ = MathHelper.floor(x - horizontalSize) - caveRegionOffsetX * 16 - 1;
					int maxXZ = MathHelper.floor(x + horizontalSize) - caveRegionOffsetX * 16
							+ 1;
					int minY = MathHelper.floor(y - verticalSize) - 1;
					int maxY = MathHelper.floor(y + verticalSize) + 1;
					int minXZEnd = MathHelper.floor(z - horizontalSize) - caveRegionOffsetZ * 16 - 1;
					int maxXZEnd = MathHelper.floor(z + horizontalSize) - caveRegionOffsetZ * 16
							+ 1;
					if (minXZ < 0) {
						minXZ = 0;
					}
					if (maxXZ > 16) {
						maxXZ = 16;
					}
					if (minY < 1) {
						minY = 1;
					}
					if (maxY > 248) {
						maxY = 248;
					}
					if (minXZEnd < 0) {
						minXZEnd = 0;
					}
					if (maxXZEnd > 16) {
						maxXZEnd = 16;
					}
					boolean hasLiquid = false;
					// Any water on the box's shell cancels carving for this step, so tunnels do
					// not breach water.
					for (int xx = minXZ; !hasLiquid && xx < maxXZ; ++xx) {
						for (int zz = minXZEnd; !hasLiquid && zz < maxXZEnd; ++zz) {
							for (int yy = maxY + 1; !hasLiquid && yy >= minY - 1; --yy) {
								if (yy >= 0 && yy < 256) {
									final BlockState state = data.getBlockState(xx, yy, zz);
									if (state.getBlock() == Blocks.WATER
											|| state.getBlock() == Blocks.FLOWING_WATER) {
										hasLiquid = true;
									}
									// inner columns only need the top and bottom checked
									if (yy != minY - 1 && xx != minXZ && xx != maxXZ - 1 && zz != minXZEnd
											&& zz != maxXZEnd - 1) {
										yy = minY;
									}
								}
							}
						}
					}
					if (hasLiquid) {
						++branch;
					} else {
						final BlockPos.MutableBlockPos spawner = new BlockPos.MutableBlockPos();
						for (int xx = minXZ; xx < maxXZ; ++xx) {
							// A column is carved only if its normalised horizontal distance lies
							// inside the unit circle.
							final double xd = (xx + caveRegionOffsetX * 16 + 0.5 - x) / horizontalSize;
							for (int zz = minXZEnd; zz < maxXZEnd; ++zz) {
								final double zd = (zz + caveRegionOffsetZ * 16 + 0.5 - z) / horizontalSize;
								boolean foundTop = false;
								if (xd * xd + zd * zd < 1.0) {
									for (int yy = maxY; yy > minY; --yy) {
										// Dividing yd squared by 6 stretches the shape vertically:
										// in a centre column with scale 1, cells within about 2.45
										// times verticalSize of y qualify.
										final double yd = (yy - 1 + 0.5 - y) / verticalSize;
										if ((xd * xd + zd * zd) * this.scaleSquares[yy - 1] + yd * yd / 6.0 < 1.0) {
											final BlockState state2 = data.getBlockState(xx, yy, zz);
											// Scanning runs downward, so once grass is met, dirt
											// exposed under every later cleared cell in this
											// column gets the biome's top block.
											if (state2.getBlock() == Blocks.GRASS) {
												foundTop = true;
											}
											if (state2.getBlock() == Blocks.STONE
													|| state2.getBlock() == Blocks.DIRT
													|| state2.getBlock() == Blocks.GRASS) {
												// Cells below height 10 become lava instead of air.
												if (yy - 1 < 10) {
													data.setBlockState(xx, yy, zz, Blocks.LAVA.getDefaultState());
												} else {
													data.setBlockState(xx, yy, zz, Blocks.AIR.getDefaultState());
													if (foundTop) {
														// exposed dirt below a carved top gets the biome's top block
														if (data.getBlockState(xx, yy - 1, zz).getBlock() == Blocks.DIRT) {
															spawner.setPos(xx + caveRegionOffsetX * 16, 0,
																	zz + caveRegionOffsetZ * 16);
															data.setBlockState(xx, yy - 1, zz, world.getBiome(spawner).topBlock);
														}
													}
												}
											}
										}
									}
								}
							}
						}
						// A single-blob call stops after its one carving.
						if (noSelfCollision) {
							break;
						}
						++branch;
					}
				}
			}
		}
	}

	@Override
	protected void generateInChunk(final World world, final int startX,
			final int startZ, final int caveRegionOffsetX, final int caveRegionOffsetZ,
			final ChunkPrimer data) {
		// y ranges from 20 to 66 and is weighted toward the low end by the nested random bound.
		if (this.rand.nextInt(50) == 0) {
			final double x = startX * 16 + this.rand.nextInt(16);
			final double y = this.rand.nextInt(this.rand.nextInt(40) + 8) + 20;
			final double z = startZ * 16 + this.rand.nextInt(16);
			final int count = 1;
			for (int i = 0; i < count; ++i) {
				final float yaw = this.rand.nextFloat() * (float) Math.PI * 2.0f;
				// Pitch lies within ±0.125 radians and the width multiplier within 0..6. Zero for
				// branch and main requests a full-length tunnel, with vertical size scaled by 3.
				final float pitch = (this.rand.nextFloat() - 0.5f) * 2.0f / 8.0f;
				final float width = (this.rand.nextFloat() * 2.0f + this.rand.nextFloat()) * 2.0f;
				this.carveTunnel(this.rand.nextLong(), caveRegionOffsetX, caveRegionOffsetZ, data, x, y, z, width, yaw,
						pitch, 0, 0, 3.0);
			}
		}
	}
}
