/*
 * Carves tunnels and round chambers into a chunk's primer by walking seeded random paths and
 * hollowing spheres along them. generate picks how many tunnel systems start in a chunk.
 * startTunnel makes a wide one-segment chamber. carveTunnel steps along each path, splitting once
 * into two side branches, skipping segments that touch fluid and replacing only three block types.
 */
package game.core.world.gen;

import java.util.Random;

import game.core.world.World;
import game.core.world.chunk.ChunkPrimer;
import game.core.init.Blocks;
import game.core.util.MathHelper;

public class CaveGenerator extends MapGenBase {

	protected void startTunnel(long seed, int chunkX, int chunkZ, ChunkPrimer primer, double x, double y, double z) {
		// Step -1 makes carveTunnel carve one blob at the midpoint, with a width between 1 and 7.
		carveTunnel(seed, chunkX, chunkZ, primer, x, y, z, 1.0F + random.nextFloat() * 6.0F, 0.0F, 0.0F, -1, -1, 0.5D);
	}

	protected void carveTunnel(long seed, int chunkX, int chunkZ, ChunkPrimer primer, double x, double y, double z, float width, float yaw, float pitch, int step, int maxSteps, double verticalScale) {
		double centerX = (double) (chunkX * 16 + 8);
		double centerZ = (double) (chunkZ * 16 + 8);
		float yawChange = 0.0F;
		float pitchChange = 0.0F;
		// This local generator hides the inherited random, so each path and its branches depend
		// only on the passed seed.
		Random random = new Random(seed);

		if (maxSteps <= 0) {
			int range = chunkRange * 16 - 16;
			// If chunkRange were 8, range is 112 and maxSteps falls between 85 and 112.
			maxSteps = range - random.nextInt(range / 4);
		}

		boolean singlePass = false;

		if (step == -1) {
			step = maxSteps / 2;
			singlePass = true;
		}

		// Falls between a quarter and three quarters of the path.
		int branchStep = random.nextInt(maxSteps / 2) + maxSteps / 4;

		for (boolean slowPitchDecay = random.nextInt(6) == 0; step < maxSteps; ++step) {
			// The radius follows a sine over the path, so it is 1.5 at the ends and peaks
			// mid-path; width 4 gives 5.5 at the middle step.
			double horizontalRadius = 1.5D + (double) (MathHelper.sin((float) step * (float) Math.PI / (float) maxSteps) * width * 1.0F);
			double verticalRadius = horizontalRadius * verticalScale;
			float pitchCos = MathHelper.cos(pitch);
			float pitchSin = MathHelper.sin(pitch);
			x += (double) (MathHelper.cos(yaw) * pitchCos);
			y += (double) pitchSin;
			z += (double) (MathHelper.sin(yaw) * pitchCos);

			if (slowPitchDecay) {
				pitch = pitch * 0.92F;
			} else {
				pitch = pitch * 0.7F;
			}

			pitch = pitch + pitchChange * 0.1F;
			yaw += yawChange * 0.1F;
			pitchChange = pitchChange * 0.9F;
			yawChange = yawChange * 0.75F;
			pitchChange = pitchChange + (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 2.0F;
			yawChange = yawChange + (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 4.0F;

			// Split into two branches heading off to either side
			if (!singlePass && step == branchStep && width > 1.0F) {
				carveTunnel(random.nextLong(), chunkX, chunkZ, primer, x, y, z, random.nextFloat() * 0.5F + 0.5F, yaw - ((float) Math.PI / 2F), pitch / 3.0F, step, maxSteps, 1.0D);
				carveTunnel(random.nextLong(), chunkX, chunkZ, primer, x, y, z, random.nextFloat() * 0.5F + 0.5F, yaw + ((float) Math.PI / 2F), pitch / 3.0F, step, maxSteps, 1.0D);
				return;
			}

			if (singlePass || random.nextInt(4) != 0) {
				double dx = x - centerX;
				double dz = z - centerZ;
				double remaining = maxSteps - step;
				double maxDistance = width + 2.0F + 16.0F;

				// Stops when, even spending every remaining step walking back, the path could not
				// come within width plus 18 blocks of this chunk's centre.
				if (dx * dx + dz * dz - remaining * remaining > maxDistance * maxDistance) {
					return;
				}

				// Only carves when the sphere, padded by its diameter, can overlap the 16-block
				// margin around the chunk.
				if (x >= centerX - 16.0D - horizontalRadius * 2.0D && z >= centerZ - 16.0D - horizontalRadius * 2.0D && x <= centerX + 16.0D + horizontalRadius * 2.0D && z <= centerZ + 16.0D + horizontalRadius * 2.0D) {
					int minX = MathHelper.floor(x - horizontalRadius) - chunkX * 16 - 1;
					int maxX = MathHelper.floor(x + horizontalRadius) - chunkX * 16 + 1;
					int minY = MathHelper.floor(y - verticalRadius) - 1;
					int maxY = MathHelper.floor(y + verticalRadius) + 1;
					int minZ = MathHelper.floor(z - horizontalRadius) - chunkZ * 16 - 1;
					int maxZ = MathHelper.floor(z + horizontalRadius) - chunkZ * 16 + 1;

					if (minX < 0) {
						minX = 0;
					}

					if (maxX > 16) {
						maxX = 16;
					}

					if (minY < 1) {
						minY = 1;
					}

					if (maxY > 120) {
						maxY = 120;
					}

					if (minZ < 0) {
						minZ = 0;
					}

					if (maxZ > 16) {
						maxZ = 16;
					}

					// Do not carve this segment if fluid lies inside or on its border
					boolean foundFluid = false;

					for (int blockX = minX; !foundFluid && blockX < maxX; ++blockX) {
						for (int blockZ = minZ; !foundFluid && blockZ < maxZ; ++blockZ) {
							for (int blockY = maxY + 1; !foundFluid && blockY >= minY - 1; --blockY) {
								if (blockY >= 0 && blockY < 128) {
									BlockState state = primer.getBlockState(blockX, blockY, blockZ);

									if (state.getBlock() == Blocks.FLUID_FLOWING || state.getBlock() == Blocks.FLUID_STILL) {
										foundFluid = true;
									}

									// For inner columns this jumps from the top layer to just
									// below the bottom, so only the edge columns are scanned over
									// their full height.
									if (blockY != minY - 1 && blockX != minX && blockX != maxX - 1 && blockZ != minZ && blockZ != maxZ - 1) {
										blockY = minY;
									}
								}
							}
						}
					}

					if (!foundFluid) {
						for (int blockX = minX; blockX < maxX; ++blockX) {
							double relX = ((double) (blockX + chunkX * 16) + 0.5D - x) / horizontalRadius;

							for (int blockZ = minZ; blockZ < maxZ; ++blockZ) {
								double relZ = ((double) (blockZ + chunkZ * 16) + 0.5D - z) / horizontalRadius;

								for (int blockY = maxY; blockY > minY; --blockY) {
									double relY = ((double) (blockY - 1) + 0.5D - y) / verticalRadius;

									// The relY limit flattens the floor of each sphere.
									if (relY > -0.7D && relX * relX + relY * relY + relZ * relZ < 1.0D) {
										BlockState state = primer.getBlockState(blockX, blockY, blockZ);

										if (state.getBlock() == Blocks.REPLACEABLE_A || state.getBlock() == Blocks.REPLACEABLE_B || state.getBlock() == Blocks.REPLACEABLE_C) {
											primer.setBlockState(blockX, blockY, blockZ, Blocks.FILL_BLOCK.getDefaultState());
										}
									}
								}
							}
						}

						if (singlePass) {
							break;
						}
					}
				}
			}
		}
	}

	@Override
	protected void generate(World worldIn, int chunkX, int chunkZ, int x, int z, ChunkPrimer primer) {
		// Nested draws make small counts most likely (0 to 9), and then four chunks in five get no
		// tunnels at all.
		int tunnelCount = random.nextInt(random.nextInt(random.nextInt(10) + 1) + 1);

		if (random.nextInt(5) != 0) {
			tunnelCount = 0;
		}

		for (int tunnel = 0; tunnel < tunnelCount; ++tunnel) {
			double startX = (double) (chunkX * 16 + random.nextInt(16));
			double startY = (double) random.nextInt(128);
			double startZ = (double) (chunkZ * 16 + random.nextInt(16));
			int branches = 1;

			// One start in four also gets a chamber and up to three more branching paths from the
			// same point.
			if (random.nextInt(4) == 0) {
				startTunnel(random.nextLong(), x, z, primer, startX, startY, startZ);
				branches += random.nextInt(4);
			}

			for (int branch = 0; branch < branches; ++branch) {
				float yaw = random.nextFloat() * (float) Math.PI * 2.0F;
				float pitch = (random.nextFloat() - 0.5F) * 2.0F / 8.0F;
				float width = random.nextFloat() * 2.0F + random.nextFloat();
				carveTunnel(random.nextLong(), x, z, primer, startX, startY, startZ, width * 2.0F, yaw, pitch, 0, 0, 0.5D);
			}
		}
	}

}
