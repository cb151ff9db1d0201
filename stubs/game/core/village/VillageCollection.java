// Stand-in for the game's keeper of a world's villages (World.villages, ticked with the world): it
// ticks each village and drops those left with no door; every 20 ticks it looks for the wooden doors
// within 16 blocks (4 up and down) of each villager: a door with less open sky on one side than on the
// other (5 blocks out each way) is a house door, inside on the side with less sky; a door seen again is
// marked with the tick, a new one joins the nearest village within 32 blocks of its radius, or starts one.
// It is the world's saved data "villages" (with its dimension's suffix; read when the world gets its data folder, written while dirty:
// when a door is added and every 400 ticks).
package game.core.village;

import client.game.entity.passive.Villager;
import game.core.block.Block;
import game.core.block.DoorBlock;
import game.core.block.material.Material;
import game.core.entity.Entity;
import game.core.util.BlockPos;
import game.core.world.World;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VillageCollection extends __i.__s.__e.SavedData implements Iterable<Village> {
    private World world;
    private final List<Village> villages = new ArrayList<>();
    private int tick;

    /** A collection read from the world's data (setWorld binds it). */
    public VillageCollection(String name) {
        super(name);
    }

    public VillageCollection(World world) {
        super(getDataName(world.provider));
        this.world = world;
    }

    /** The saved data's name in a dimension: "villages" and the dimension's suffix ("_nether", "_end"). */
    public static String getDataName(app.game.world.WorldProvider provider) {
        return "villages" + (provider != null ? provider.getSuffix() : "");
    }

    public void setWorld(World world) {
        this.world = world;
        for (Village village : villages) {
            village.setWorld(world);
        }
    }

    @Override
    public void readFromNBT(game.core.nbt.CompoundTag tag) {
        tick = tag.getInt("Tick");
        game.core.nbt.ListTag list = tag.getList("Villages", 10);
        for (int i = 0; i < list.size(); i++) {
            Village village = new Village();
            village.readFromNBT(list.getCompound(i));
            villages.add(village);
        }
    }

    @Override
    public void writeToNBT(game.core.nbt.CompoundTag tag) {
        tag.setInt("Tick", tick);
        game.core.nbt.ListTag list = new game.core.nbt.ListTag();
        for (Village village : villages) {
            game.core.nbt.CompoundTag villageTag = new game.core.nbt.CompoundTag();
            village.writeToNBT(villageTag);
            list.add(villageTag);
        }
        tag.setTag("Villages", list);
    }

    public void tick() {
        tick++;
        if (tick % 400 == 0) {
            setDirty(true);
        }
        for (Village village : villages) {
            village.tick(tick);
        }
        villages.removeIf(Village::hasNoDoors);
        if (tick % 20 == 0) {
            // Every loaded villager is searched around every 20 ticks. The game's collection takes
            // one queued villager position per tick and searches around that.
            for (Entity entity : new ArrayList<>(world.loadedEntityList)) {
                if (entity instanceof Villager) {
                    BlockPos at = new BlockPos(entity);
                    for (BlockPos pos : BlockPos.getAllInBox(at.add(-16, -4, -16), at.add(16, 4, 16))) {
                        if (isDoor(pos) && !isDoor(pos.down())) {
                            seeDoor(pos);
                        }
                    }
                }
            }
        }
    }

    private boolean isDoor(BlockPos pos) {
        Block block = world.getBlockState(pos).getBlock();
        return block instanceof DoorBlock && block.getMaterial() == Material.WOOD;
    }

    private void seeDoor(BlockPos pos) {
        for (Village village : villages) {
            VillageDoorInfo door = village.getDoorAt(pos);
            if (door != null) {
                door.setLastActivityTick(tick);
                return;
            }
        }
        // Sky is counted along both axes, whichever way the door faces. The game's collection
        // counts only in front of and behind the door, along its facing.
        int x = sky(pos, 1, 0) - sky(pos, -1, 0);
        int z = sky(pos, 0, 1) - sky(pos, 0, -1);
        if (x == 0 && z == 0) {
            return;
        }
        VillageDoorInfo door = Math.abs(x) >= Math.abs(z) ? new VillageDoorInfo(pos, -Integer.signum(x), 0, tick) : new VillageDoorInfo(pos, 0, -Integer.signum(z), tick);
        Village village = getNearestVillage(pos, 32);
        if (village == null) {
            village = new Village(world);
            villages.add(village);
        }
        village.addDoor(door);
        setDirty(true);
    }

    /** How many of the 5 blocks out from the door that way see the sky. */
    private int sky(BlockPos pos, int dx, int dz) {
        int count = 0;
        for (int i = 1; i <= 5; i++) {
            if (world.canSeeSky(pos.add(dx * i, 0, dz * i))) {
                count++;
            }
        }
        return count;
    }

    /** The nearest village whose radius reaches within range of pos; null when none does. */
    public Village getNearestVillage(BlockPos pos, int range) {
        Village nearest = null;
        double best = Double.MAX_VALUE;
        for (Village village : villages) {
            double distance = village.getCenter().distanceSq(pos);
            double reach = village.getRadius() + range;
            if (distance < best && distance <= reach * reach) {
                best = distance;
                nearest = village;
            }
        }
        return nearest;
    }

    /** getNearestVillage's other names. */
    public Village findNearest(BlockPos pos, int range) {
        return getNearestVillage(pos, range);
    }

    public Village findVillageNear(BlockPos pos, int range) {
        return getNearestVillage(pos, range);
    }

    /** Whether pos is inside a village's radius. */
    public boolean isVillage(BlockPos pos) {
        for (Village village : villages) {
            if (village.isInVillage(pos)) {
                return true;
            }
        }
        return false;
    }

    public List<Village> getVillageList() {
        return villages;
    }

    @Override
    public Iterator<Village> iterator() {
        return villages.iterator();
    }
}
