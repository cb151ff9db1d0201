// Stand-in for the game's spawn group data: what a mob's first spawn hands on to the rest of its group.
package game.engine.entity;

public interface GroupData {
}
