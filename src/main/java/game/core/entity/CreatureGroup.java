package game.core.entity;

/**
 * Marker interface.
 */
public interface CreatureGroup {

}
