// Stand-in for the game's mob spawner logic: while a player is within 16 blocks it counts down and
// then spawns up to four of its mob within four blocks of the spawner (where the mob may spawn),
// then waits 200 to 799 ticks. Its mob, shown inside it, turns a step each tick while a player is near.
package client.game.tileentity;

import client.game.entity.EntityList;
import game.core.entity.Entity;
import game.core.entity.Mob;
import game.core.entity.player.Player;
import game.core.nbt.CompoundTag;
import game.core.util.BlockPos;
import game.core.world.World;

public abstract class MobSpawnerLogic implements __i.__s.__v.ChestData {
    private String entityName = "Pig";
    private SpawnEntry spawnEntry;
    public int spawnDelay = 20;
    private final int spawnCount = 4;
    private final int spawnRange = 4;
    private final double playerRange = 16.0D;
    private Entity shownEntity;
    private String shownName;
    private double rotation;
    private double prevRotation;

    public abstract void sendBlockEvent(int id);

    public abstract World getSpawnerWorld();

    public abstract BlockPos getSpawnerPosition();

    public String getEntityName() {
        return spawnEntry != null ? spawnEntry.entityType : entityName;
    }

    /** The mob shown inside the spawner, made once for its name. */
    @Override
    public Entity getModel(World world) {
        if (!getEntityName().equals(shownName)) {
            shownName = getEntityName();
            shownEntity = EntityList.createEntityByName(shownName, world);
        }
        return shownEntity;
    }

    @Override
    public World getItemIndex() {
        return getSpawnerWorld();
    }

    /** The turn of the shown mob, in steps of 10 degrees, last tick and now. */
    @Override
    public double prevRotation() {
        return prevRotation;
    }

    @Override
    public double rotation() {
        return rotation;
    }

    /** setEntityName's other name. */
    public void setEntityId(String name) {
        setEntityName(name);
    }

    public void setEntityName(String name) {
        this.entityName = name;
    }

    public void setSpawnEntry(SpawnEntry entry) {
        this.spawnEntry = entry;
    }

    private boolean isPlayerNear() {
        BlockPos pos = getSpawnerPosition();
        for (Entity entity : getSpawnerWorld().loadedEntityList) {
            if (entity instanceof Player) {
                double dx = entity.posX - (pos.getX() + 0.5D), dy = entity.posY - (pos.getY() + 0.5D), dz = entity.posZ - (pos.getZ() + 0.5D);
                if (dx * dx + dy * dy + dz * dz < playerRange * playerRange) {
                    return true;
                }
            }
        }
        return false;
    }

    public void updateSpawner() {
        World world = getSpawnerWorld();
        if (world == null || !isPlayerNear()) {
            return;
        }
        prevRotation = rotation;
        // One step per tick; the game's spawner turns its mob by 1000 / (delay + 200) degrees a
        // tick.
        rotation += 1.0D;
        if (spawnDelay > 0) {
            spawnDelay--;
            return;
        }
        BlockPos pos = getSpawnerPosition();
        // No cap on nearby mobs; the game's spawner stops once six of its kind are in range.
        for (int i = 0; i < spawnCount; i++) {
            Entity entity = EntityList.createEntityByName(getEntityName(), world);
            if (entity == null) {
                break;
            }
            double x = pos.getX() + 0.5D + (world.rand.nextDouble() - world.rand.nextDouble()) * spawnRange;
            double y = pos.getY() + world.rand.nextInt(3) - 1;
            double z = pos.getZ() + 0.5D + (world.rand.nextDouble() - world.rand.nextDouble()) * spawnRange;
            entity.setLocationAndAngles(x, y, z, world.rand.nextFloat() * 360.0F, 0.0F);
            // Only getCanSpawnHere is checked; the game's spawner also needs isNotColliding.
            if (entity instanceof Mob && !((Mob) entity).getCanSpawnHere()) {
                continue;
            }
            if (entity instanceof Mob) {
                ((Mob) entity).onInitialSpawn(world.getDifficultyForLocation(pos), null);
            }
            world.spawnEntityInWorld(entity);
        }
        // The delay restarts even when nothing spawned; the game's spawner restarts it only after
        // a spawn.
        spawnDelay = 200 + world.rand.nextInt(600);
        sendBlockEvent(1);
    }

    /** Event 1 (a spawn happened) restarts the short client-side delay; true when handled. */
    public boolean handleEvent(int id) {
        if (id == 1) {
            spawnDelay = 200;
            return true;
        }
        return false;
    }

    public void readSpawnerNBT(CompoundTag tag) {
        entityName = tag.getString("EntityId");
        spawnDelay = tag.getInteger("Delay");
    }

    public void writeSpawnerNBT(CompoundTag tag) {
        tag.setString("EntityId", getEntityName());
        tag.setInteger("Delay", spawnDelay);
        tag.setTag("SpawnPotentials", new CompoundTag());
    }

    public static class SpawnEntry {
        public final String entityType;

        public SpawnEntry(String entityType) {
            this.entityType = entityType;
        }
    }
}
