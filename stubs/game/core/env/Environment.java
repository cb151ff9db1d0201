// Stand-in for the grid that the interaction-rule engine acts on: a node of a kind at each position, the cells
// that positions cover, and the positions that rules have touched.
package game.core.env;

import game.core.block.kind.Kind;
import game.core.cell.Cell;
import game.core.geom.Position;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Environment {
    private final Map<Position, Node> nodes = new HashMap<>();
    private final Map<Position, Cell> cells = new HashMap<>();
    private final Set<Position> touched = new HashSet<>();

    public void setKind(Position position, Kind kind) {
        nodes.put(position, new Node(new State(kind)));
    }

    public Node getNode(Position position) {
        return nodes.get(position);
    }

    public void setCell(Position position, Cell cell) {
        cells.put(position, cell);
    }

    public Cell getCell(Position position) {
        return cells.get(position);
    }

    public void markTouched(Position position) {
        touched.add(position);
    }

    public boolean isTouched(Position position) {
        return touched.contains(position);
    }

    public static class Node {
        private final State state;

        Node(State state) {
            this.state = state;
        }

        public State getState() {
            return state;
        }
    }

    public static class State {
        private final Kind kind;

        State(Kind kind) {
            this.kind = kind;
        }

        public Kind getKind() {
            return kind;
        }
    }
}
