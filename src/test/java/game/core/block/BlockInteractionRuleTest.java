/*
 * Exercises BlockInteractionRule through an empty anonymous subclass bound to a non-passable wall
 * kind, at one position in a fresh Environment. surround sets the four side neighbours in the x-z
 * plane. The first test opens one side and checks that activate runs the action with the position
 * and marks it touched, then that accepts works once a cell is set. The second test opens only a
 * diagonal, sets no cell, and uses an action that throws.
 */
package game.core.block;

import game.core.block.action.Action;
import game.core.block.kind.Config;
import game.core.block.kind.Kind;
import game.core.cell.Cell;
import game.core.env.Environment;
import game.core.geom.Position;
import game.core.util.BlockPos;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** A block rule passes to a passable side neighbour, marks the position it activates at, and accepts only inside its cell. */
class BlockInteractionRuleTest {
    private final Kind wall = new Kind(new Config(false));
    private final Position at = new Position(new BlockPos(4, 0, 4));
    private final Environment env = new Environment();

    private BlockInteractionRule rule() {
        // The empty body makes an anonymous subclass that overrides nothing, so only the rule's
        // own behaviour is tested.
        return new BlockInteractionRule(wall) {};
    }

    private void surround(Kind kind) {
        // Offsets are {dx, dz} in x and z only; the places above and below are never set.
        for (int[] d : new int[][]{{0, -1}, {1, 0}, {0, 1}, {-1, 0}}) {
            env.setKind(new Position(at.add(d[0], 0, d[1])), kind);
        }
    }

    @Test
    void aRuleActsMarksAndAcceptsInsideItsCell() {
        BlockInteractionRule rule = rule();
        surround(wall);
        // After surround, only the neighbour at +x is passable.
        env.setKind(new Position(at.add(1, 0, 0)), Kind.PASSABLE);
        assertTrue(rule.canPassAny(env, at));
        boolean[] done = {false};
        // A one-element array lets the lambda record a result, since it may only capture
        // effectively final variables.
        rule.activate(env, at, (e, p) -> done[0] = p.equals(at));
        assertTrue(done[0]);
        assertTrue(env.isTouched(at));
        // The cell is set only now. Before this, accepts has nothing to test the points against,
        // as the second test shows by returning false.
        env.setCell(at, new Cell(64, 64, 16, 16));
        Action none = (e, p) -> {};
        assertTrue(rule.accepts(env, at, none, 70, 79));
        assertFalse(rule.accepts(env, at, none, 80, 70));
    }

    @Test
    void blockedSidesNoCellAndAThrowingAction() {
        BlockInteractionRule rule = rule();
        surround(wall);
        env.setKind(new Position(at.add(1, 0, 1)), Kind.PASSABLE);
        assertFalse(rule.canPassAny(env, at), "diagonals do not count");
        assertFalse(rule.accepts(env, at, (e, p) -> {}, 0, 0), "no cell");
        // The action's exception reaches the caller. Because the position is still untouched
        // afterwards, marking happens only after the action returns normally.
        assertThrows(IllegalStateException.class, () -> rule.activate(env, at, (e, p) -> {
            throw new IllegalStateException();
        }));
        assertFalse(env.isTouched(at));
    }
}
