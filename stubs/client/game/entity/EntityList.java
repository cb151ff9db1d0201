// Stand-in for the game's entity list: each mob kind by id and name (a mob it makes takes that name),
// and the spawn eggs (an id with the egg's two colours) for those that have one.
package client.game.entity;

import client.game.entity.passive.SaddleableEntity;
import client.game.entity.passive.Villager;
import game.core.entity.Entity;
import game.core.entity.Mob;
import game.core.world.World;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Keeps three id-keyed maps filled in the static block: names and factories for every kind, and
 * spawn eggs only for kinds registered through add. Id 50 is added twice, so the later call's
 * name, factory and egg replace the first ones, while its egg keeps its first place in the
 * LinkedHashMap's order. create runs the id's factory and gives a Mob the registered name;
 * getClassFromId builds one with a null world just to read its class. createEntityByName scans the
 * names map for an exact match and gives null when none matches.
 */
public class EntityList {
    public static final Map<Integer, EntityEggInfo> entityEggs = new LinkedHashMap<>();
    private static final Map<Integer, String> names = new HashMap<>();
    private static final Map<Integer, Function<World, Entity>> factories = new HashMap<>();

    static {
        add(50, "Creeper", 894731, 0, world -> new Mob(world, "Creeper"));
        add(51, "Skeleton", 12698049, 4802889, game.core.entity.monster.SkeletonEntity::new);
        names.put(30, "ArmorStand");
        factories.put(30, game.client.entity.player.PlayerEntity::new);
        names.put(46, "MinecartHopper");
        factories.put(46, game.core.entity.misc.HopperMinecart::new);
        names.put(8, "LeashKnot");
        factories.put(8, client.game.entity.VillagerMob::new);
        names.put(16, "ThrownPotion");
        factories.put(16, __i.__s.__z.__ms.ThrownPotion::new);
        names.put(53, "Giant");
        factories.put(53, game.base.entity.monster.GiantMob::new);
        add(50, "Creeper", 894731, 0, game.core.entity.monster.ExplodingMob::new);
        add(54, "Zombie", 44975, 7969893, game.base.entity.monster.ZombieMob::new);
        names.put(97, "SnowMan");
        factories.put(97, game.base.entity.monster.ArcherMob::new);
        add(56, "Ghast", 16382457, 12369084, __i.__s.__z.__mk.Ghast::new);
        add(57, "PigZombie", 0xE8A0A0, 0x507030, game.core.entity.monster.ZombiePigman::new);
        add(58, "Enderman", 0x141414, 0x202020, game.core.entity.monster.EntityEnderman::new);
        add(59, "CaveSpider", 803406, 11013646, __i.__s.__z.__mk.Spider::new);
        add(61, "Blaze", 16167425, 16775294, game.core.entity.monster.Blaze::new);
        add(62, "LavaSlime", 3407872, 16579584, game.base.entity.monster.MagmaCubeMob::new);
        names.put(63, "EnderDragon");
        factories.put(63, game.core.entity.boss.Dragon::new);
        names.put(200, "EnderCrystal");
        factories.put(200, game.core.entity.item.EndCrystal::new);
        names.put(64, "WitherBoss");
        factories.put(64, game.core.entity.boss.Wither::new);
        add(66, "Witch", 3407872, 5349438, game.core.entity.monster.Witch::new);
        add(68, "Guardian", 5931634, 15826224, game.engine.entity.monster.Guardian::new);
        add(67, "Endermite", 0x141414, 0x707070, game.core.entity.monster.Endermite::new);
        add(90, "Pig", 15771042, 14377823, world -> new SaddleableEntity(world, "Pig"));
        add(91, "Sheep", 15198183, 16758197, __i.__s.__z.__mi.Sheep::new);
        add(92, "Cow", 4470310, 10592673, __i.__s.__z.__mi.LivingEntity::new);
        add(96, "MushroomCow", 10489616, 12040119, game.engine.entity.animal.MushroomCow::new);
        add(95, "Wolf", 14144467, 13545366, world -> new client.game.entity.passive.TameableMob(world, "Wolf"));
        add(94, "Squid", 2243405, 7375001, client.game.entity.passive.Squid::new);
        add(100, "EntityHorse", 12623485, 15656192, game.base.entity.passive.HorseEntity::new);
        add(101, "Rabbit", 10051392, 7555121, game.engine.entity.passive.Rabbit::new);
        names.put(99, "VillagerGolem");
        factories.put(99, game.core.entity.golem.IronGolem::new);
        add(120, "Villager", 5651507, 12422002, Villager::new);
    }

    private static void add(int id, String name, int primary, int secondary, Function<World, Entity> factory) {
        names.put(id, name);
        factories.put(id, factory);
        entityEggs.put(id, new EntityEggInfo(id, primary, secondary));
    }

    public static String getStringFromID(int id) {
        return names.get(id);
    }

    /** A new entity of that id in the world (not yet spawned in it); null for an unknown id. */
    public static Entity create(int id, World world) {
        Function<World, Entity> factory = factories.get(id);
        Entity entity = factory == null ? null : factory.apply(world);
        if (entity instanceof Mob) {
            ((Mob) entity).entityName = names.get(id);
        }
        return entity;
    }

    /** The class of that id's entities (one is made, in no world, to see it); null for an unknown id. */
    public static Class<? extends Entity> getClassFromId(int id) {
        Entity entity = create(id, null);
        return entity == null ? null : entity.getClass();
    }

    public static Entity createEntityByName(String name, World world) {
        for (Map.Entry<Integer, String> entry : names.entrySet()) {
            if (entry.getValue().equals(name)) {
                return create(entry.getKey(), world);
            }
        }
        return null;
    }

    public static class EntityEggInfo {
        public final int spawnedId;
        public final int primaryColor;
        public final int secondaryColor;

        public EntityEggInfo(int spawnedId, int primaryColor, int secondaryColor) {
            this.spawnedId = spawnedId;
            this.primaryColor = primaryColor;
            this.secondaryColor = secondaryColor;
        }
    }
}
