/*
 * Tests the Rules helpers on rules, ids, ints, keys and modes. A null filter array lets everything
 * pass and an empty one lets nothing pass. The two-int form asks each rule's own matches, the
 * one-int form compares getId only, and keys and modes match by reference.
 */
package addon;

import game.core.client.input.keys.Key;
import game.core.common.modes.Mode;
import game.core.entity.Entity;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** No filter lets everything through, an empty one nothing; rules match by their own test, ids, keys and modes by identity. */
class RulesTest {
    /**
     * A stub rule: it matches any non-null entity, matches two ints when the first equals x, and
     * reports id.
     */
    private static Rule rule(int id, int x) {
        return new Rule() {
            public boolean matches(Entity entity) {
                return entity != null;
            }

            public boolean matches(int a, int b) {
                return a == x;
            }

            public int getId() {
                return id;
            }
        };
    }

    @Test
    void nullPassesEmptyFailsAndEachKindMatchesItsWay() {
        Rule[] rules = {rule(4, 1), rule(7, 2)};
        assertTrue(Rules.matchesAny(3, 9, (Rule[]) null));
        assertFalse(Rules.matchesAny(1, 9, new Rule[0]));
        // 2 is the second rule's x; 3 is neither rule's x.
        assertTrue(Rules.matchesAny(2, 9, rules));
        assertFalse(Rules.matchesAny(3, 9, rules));
        assertTrue(Rules.matchesAny(7, rules));
        // 1 is the first rule's x but neither rule's id, which are 4 and 7.
        assertFalse(Rules.matchesAny(1, rules), "an id, not a rule's own test");
        assertFalse(Rules.matchesAny((Entity) null, rules));
        // A null int array counts as a match, like a null rule array.
        assertTrue(Rules.containsInt(5, null));
        assertFalse(Rules.containsInt(5, new int[]{4, 6}));
        Key jump = new Key("jump");
        assertTrue(Rules.matchesAny(jump, new Key[]{jump}));
        assertFalse(Rules.matchesAny(new Key("jump"), new Key[]{jump}), "by identity");
        Mode fast = new Mode("fast");
        assertTrue(Rules.matchesAny(fast, new Mode[]{new Mode("slow"), fast}));
    }
}
