/*
 * Maps entity classes to the Movement.GroundState they start from, using a static table that is
 * filled once when the class loads and is only read afterwards. A lookup matches the exact Class
 * object, so a subclass or any class not listed gets null rather than its parent's state. Squid
 * and Guardian map to IN_WATER, and every other listed class maps to ON_GROUND.
 */
package app.client.entity;

import app.client.entity.monster.EnderDragon;

import com.google.common.collect.Maps;

import java.util.HashMap;

public class MobTypeMapping {
    /**
     * Keyed by raw Class. It is written only in the static block below, so reads after class
     * initialization all see the same fixed table.
     */
    private final static HashMap<Class, Movement.GroundState> groundStates = Maps.newHashMap();
    static {
        groundStates.put(app.client.entity.animal.Cow.class, Movement.GroundState.ON_GROUND);
        groundStates.put(app.client.entity.animal.Sheep.class, Movement.GroundState.ON_GROUND);
        groundStates.put(app.client.entity.animal.Horse.class, Movement.GroundState.ON_GROUND);
        groundStates.put(app.client.entity.animal.Villager.class, Movement.GroundState.ON_GROUND);
        groundStates.put(app.client.entity.animal.Rabbit.class, Movement.GroundState.ON_GROUND);
        groundStates.put(app.client.entity.animal.Ocelot.class, Movement.GroundState.ON_GROUND);
        groundStates.put(app.client.entity.animal.IronGolem.class, Movement.GroundState.ON_GROUND);
        groundStates.put(app.client.entity.animal.Pig.class, Movement.GroundState.ON_GROUND);
        groundStates.put(app.client.entity.animal.Mooshroom.class, Movement.GroundState.ON_GROUND);
        groundStates.put(app.client.entity.monster.MagmaCube.class, Movement.GroundState.ON_GROUND);
        // Squid is one of the only two IN_WATER entries. Guardian is the other.
        groundStates.put(app.client.entity.animal.Squid.class, Movement.GroundState.IN_WATER);
        groundStates.put(app.client.entity.monster.Creeper.class, Movement.GroundState.ON_GROUND);
        groundStates.put(app.client.entity.animal.Wolf.class, Movement.GroundState.ON_GROUND);
        groundStates.put(app.client.entity.animal.Chicken.class, Movement.GroundState.ON_GROUND);
        // LivingEntity and Player are ordinary exact keys and are not fallbacks for subclasses,
        // because get never walks the class hierarchy.
        groundStates.put(app.client.entity.base.LivingEntity.class, Movement.GroundState.ON_GROUND);
        groundStates.put(app.client.entity.base.Player.class, Movement.GroundState.ON_GROUND);
        groundStates.put(app.client.entity.monster.Witch.class, Movement.GroundState.ON_GROUND);
        groundStates.put(app.client.entity.monster.Endermite.class, Movement.GroundState.ON_GROUND);
        groundStates.put(EnderDragon.class, Movement.GroundState.ON_GROUND);
        groundStates.put(app.client.entity.monster.Zombie.class, Movement.GroundState.ON_GROUND);
        groundStates.put(app.client.entity.monster.Wither.class, Movement.GroundState.ON_GROUND);
        groundStates.put(app.client.entity.monster.PigZombie.class, Movement.GroundState.ON_GROUND);
        groundStates.put(app.client.entity.monster.Spider.class, Movement.GroundState.ON_GROUND);
        groundStates.put(app.client.entity.monster.Guardian.class, Movement.GroundState.IN_WATER);
        groundStates.put(app.client.entity.monster.Slime.class, Movement.GroundState.ON_GROUND);
        groundStates.put(app.client.entity.monster.Skeleton.class, Movement.GroundState.ON_GROUND);
        groundStates.put(app.client.entity.monster.CaveSpider.class, Movement.GroundState.ON_GROUND);
        groundStates.put(app.client.entity.monster.Enderman.class, Movement.GroundState.ON_GROUND);
        groundStates.put(app.client.entity.monster.Ghast.class, Movement.GroundState.ON_GROUND);
        groundStates.put(app.client.entity.monster.Blaze.class, Movement.GroundState.ON_GROUND);
        groundStates.put(app.client.entity.monster.Giant.class, Movement.GroundState.ON_GROUND);
        groundStates.put(app.client.entity.monster.Silverfish.class, Movement.GroundState.ON_GROUND);
    }
    /**
     * Returns the state stored for exactly this class, or null if the class is absent or null. For
     * example, Squid.class gives IN_WATER, Zombie.class gives ON_GROUND, and Object.class gives
     * null, so callers must handle null.
     */
    public static Movement.GroundState getStateFor(Class entityClass) {
        return groundStates.get(entityClass);
    }

}
