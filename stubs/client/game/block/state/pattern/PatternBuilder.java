// Stand-in for the game's builder of a block pattern: aisles of rows of symbols, each symbol a test
// of a cell (a space matches anything); builds the first commit's PatternFinder, whose grid is
// indexed [aisle][row][symbol].
package client.game.block.state.pattern;

import __i.__s.__n.__m.Cell;
import __i.__s.__n.__m.__f.PatternFinder;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatternBuilder {
    private final List<String[]> aisles = new ArrayList<>();
    private final Map<Character, Predicate<Cell>> symbols = new HashMap<>();

    private PatternBuilder() {
        symbols.put(' ', Predicates.<Cell>alwaysTrue());
    }

    public static PatternBuilder start() {
        return new PatternBuilder();
    }

    public PatternBuilder aisle(String... rows) {
        // This stub takes any aisle as given; the game's builder throws IllegalArgumentException
        // for an empty aisle, and for an aisle whose row count or row length differs from the
        // first aisle's.
        aisles.add(rows);
        return this;
    }

    /** aisle's other name. */
    public PatternBuilder rows(String... rows) {
        return aisle(rows);
    }

    public PatternBuilder where(char symbol, Predicate<Cell> test) {
        symbols.put(symbol, test);
        return this;
    }

    @SuppressWarnings("unchecked")
    public PatternFinder build() {
        Predicate<Cell>[][][] cells = new Predicate[aisles.size()][][];
        for (int x = 0; x < cells.length; x++) {
            String[] rows = aisles.get(x);
            cells[x] = new Predicate[rows.length][];
            for (int y = 0; y < rows.length; y++) {
                cells[x][y] = new Predicate[rows[y].length()];
                for (int z = 0; z < rows[y].length(); z++) {
                    Predicate<Cell> test = symbols.get(rows[y].charAt(z));
                    if (test == null) {
                        // This stub stops at the first symbol with no test; the game's builder
                        // checks every symbol first and names all the missing ones in one message.
                        throw new IllegalStateException("Predicates for character(s) " + rows[y].charAt(z) + " are missing");
                    }
                    cells[x][y][z] = test;
                }
            }
        }
        return new PatternFinder(cells);
    }
}
