/*
 * Adds no members; its implementors are also CreatureMarker types.
 */
package client.game.entity;

import client.game.entity.marker.CreatureMarker;

public interface VillagerInterface extends CreatureMarker {
}
