// Stand-in for the game's creature kinds that some enchantments deal extra damage to.
package game.engine.entity;

public enum CreatureAttribute {
    NONE, UNDEAD, ARTHROPOD
}
