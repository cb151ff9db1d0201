// Stand-in for the game's kinds of block that a walker tells apart: nothing, solid, water, danger (lava, fire).
package game.core.block.kind;

public enum BlockKind {
    EMPTY, SOLID, WATER, DANGER
}
