// Stand-in for the game's creature marker: a type tag of living creatures (the villager's kind extends it).
package client.game.entity.marker;

public interface CreatureMarker {
}
