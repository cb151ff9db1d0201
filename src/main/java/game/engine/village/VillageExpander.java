/*
 * Runs a per-tick state machine that, with a one-in-ten chance each night, finds an unfinished
 * village whose nearest site region is large enough, picks a point near that region's edge, and
 * spawns villagers around it. Once a site is found, one placement runs every third tick until
 * twenty attempts are used, each villager getting the region as its home area. A failed placement
 * still uses up an attempt.
 */
package game.engine.village;

import game.engine.entity.Blocks;
import game.engine.entity.npc.Villager;
import game.engine.entity.town.Village;
import game.engine.util.BlockPos;
import game.engine.util.Mth;
import game.engine.util.Spot;
import game.engine.world.Level;
import game.engine.world.SpawnRules;

import java.util.Iterator;

public class VillageExpander {
	private Level level;
	private boolean found;
	// -1 idle, 0 waiting for dusk, 1 spawning, 2 done until next day
	private int state = -1;
	private int attempts;
	private int delay;
	private Region region;
	private int x;
	private int y;
	private int z;

	public VillageExpander(Level c) {
		level = c;
	}

	public void tick() {
		// Daylight rearms the machine, so each night begins at the dusk check.
		if (level.isDaytime()) {
			state = 0;
		} else if (state != 2) {
			if (state == 0) {
				float f = level.getBrightness(0.0F);

				// Only the narrow band 0.5 to 0.501 counts as dusk; outside it the state stays 0
				// and the check repeats next tick.
				if (f < 0.5 || f > 0.501) {
					return;
				}

				// On a roll other than 0, state 2 skips spawning until daylight resets it.
				state = level.random.nextInt(10) == 0 ? 1 : 2;
				found = false;
				if (state == 2) {
					return;
				}
			}

			if (state != -1) {
				if (!found) {
					// Retried every tick until it succeeds; success also sets delay and attempts.
					if (!findSite()) {
						return;
					}

					found = true;
				}

				if (delay > 0) {
					delay--;
				} else {
					// Two skipped ticks follow each placement, so one runs every third tick.
					delay = 2;
					if (attempts > 0) {
						placeVillager();
						attempts--;
					} else {
						state = 2;
					}
				}
			}
		}
	}

	private boolean findSite() {
		Iterator<Village> iterator = level.villages.iterator();

		while (iterator.hasNext()) {
			Village village = iterator.next();
			if (!village.isFinished()) {
				region = level.getVillageSites().getNearestRegion(new BlockPos(village), 1);
				if (region != null) {
					if (region.getSizeX() >= 10 && region.getSizeY() >= 20 && region.getSizeZ() >= 20) {
						BlockPos pos = region.getCenter();
						float radius = region.getRadius();
						boolean f = false;

						// pick a point near the edge that lies in no other region
						for (int i = 0; i < 10; i++) {
							float angle = level.random.nextFloat() * 3.1415927F * 2.0F;
							// The point lies at 90 percent of the radius; radius 10 at angle 0
							// gives an x offset of 9.
							this.x = pos.getX() + (int) (Mth.cos(angle) * radius * 0.9);
							this.y = pos.getY();
							this.z = pos.getZ() + (int) (Mth.sin(angle) * radius * 0.9);
							f = false;

							for (Region other : level.getVillageSites().regions()) {
								if (other != region && other.contains(new BlockPos(this.x, this.y, this.z))) {
									f = true;
									break;
								}
							}

							if (!f)
								break;
						}

						// When all ten points fell inside another region, the whole search fails
						// for this tick instead of trying the next village.
						if (f) {
							return false;
						}

						Spot spot = findSpawnPos(new BlockPos(this.x, this.y, this.z));
						if (spot != null) {
							// This only proves a spot exists; each placement searches again around
							// the saved x, y, z.
							delay = 0;
							attempts = 20;
							return true;
						}
					}
				}
			}
		}

		return false;
	}

	private boolean placeVillager() {
		Spot spot = findSpawnPos(new BlockPos(this.x, this.y, this.z));
		if (spot == null) {
			return false;
		} else {
			Villager villager;
			try {
				villager = new Villager(level);
				villager.finalizeSpawn(level.getDifficulty(new BlockPos(villager)), null);
				villager.setPersistent(false);
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}

			// Random yaw between 0 and 360 with a level pitch.
			villager.moveTo(spot.x, spot.y, spot.z, level.random.nextFloat() * 360.0F, 0.0F);
			level.addFreshEntity(villager);
			BlockPos pos = region.getCenter();
			villager.setHomeArea(pos, region.getRadius());
			return true;
		}
	}

	private Spot findSpawnPos(BlockPos pos) {
		for (int i = 0; i < 10; i++) {
			// Offsets span -8 to 7 in x and z and -3 to 2 in y; a candidate must lie in the region
			// and pass the spawnable-block rule, and ten misses give null.
			BlockPos target = pos.offset(level.random.nextInt(16) - 8, level.random.nextInt(6) - 3, level.random.nextInt(16) - 8);
			if (region.contains(target) && SpawnRules.canSpawn(Blocks.Sets.SPAWNABLE, level, target)) {
				return new Spot(target.getX(), target.getY(), target.getZ());
			}
		}

		return null;
	}
}
