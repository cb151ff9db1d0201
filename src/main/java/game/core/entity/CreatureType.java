package game.core.entity;

/**
 * Groups spawnable creatures into four categories. Each constant pairs an entity base class with a
 * spawn limit, a Material (water for water creatures, air for all others), and peaceful and animal
 * flags. Only MONSTER is non-peaceful, and only CREATURE is marked as an animal. The getters
 * return these values unchanged, and the Material has no getter here.
 */
public enum CreatureType implements CreatureGroup {
  
  MONSTER       (game.core.entity.monster.Monster.class,           70, game.core.block.material.Material.air, false, false),
  CREATURE      (game.core.entity.Creature.class,       10, game.core.block.material.Material.air, true , true ),
  AMBIENT       (game.core.entity.passive.Ambient.class,        15, game.core.block.material.Material.air, true , false),
  WATER_CREATURE(client.game.entity.passive.WaterAnimal.class,    5, game.core.block.material.Material.water, true , false);
  
  private final Class<? extends game.core.entity.Entity> entityClass;
  private final int spawnLimit;
  private final game.core.block.material.Material soundEvent;
  private final boolean peaceful;
  private final boolean animal;
  
  
  CreatureType(Class<? extends game.core.entity.Entity> entityClass, int spawnLimit, game.core.block.material.Material soundEvent, boolean peaceful, boolean animal) {
    this.entityClass = entityClass;
    this.spawnLimit = spawnLimit;
    this.soundEvent = soundEvent;
    this.peaceful = peaceful;
    this.animal = animal;
  }
  
  public Class<? extends game.core.entity.Entity> getEntityClass() {
    return entityClass;
  }
  public int getSpawnLimit() {
    return this.spawnLimit;
  }
  public boolean isPeaceful() {
    return peaceful;
  }
  public boolean isAnimal() {
    return animal;
  }
}
