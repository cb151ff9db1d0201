/*
 * Static membership checks that test an entity, a coordinate pair, an id, a key or a mode against
 * an optional array. Each method scans its array, returns true at the first match and returns
 * false when nothing matches. An empty array therefore rejects every value, while a null one
 * accepts every value.
 */
package addon;

import game.core.common.modes.Mode;
import game.core.client.input.keys.Key;
import game.core.entity.Entity;

// A null array places no restriction, so every check passes.
public class Rules {
    public static boolean matchesAny(Entity entity, Rule[] rules) {
        if (rules == null) return true;
        for (int i = 0; i < rules.length; i++) {
            Rule rule = rules[i];
            // The first matching rule ends the scan, so later rules are not consulted.
            if (rule.matches(entity)) return true;
        }
        return false;
    }

    public static boolean matchesAny(int x, int y, Rule[] rules) {
        if (rules == null) return true;
        for (int i = 0; i < rules.length; i++) {
            Rule rule = rules[i];
            if (rule.matches(x, y)) return true;
        }
        return false;
    }

    public static boolean matchesAny(int id, Rule[] rules) {
        if (rules == null) return true;
        for (int i = 0; i < rules.length; i++) {
            Rule rule = rules[i];
            // This overload compares the rule's id instead of calling one of its matches methods.
            if (rule.getId() == id) return true;
        }
        return false;
    }

    public static boolean containsInt(int val, int[] values) {
        if (values == null) return true;
        for (int i = 0; i < values.length; i++) {
            if (values[i] == val) return true;
        }
        return false;
    }

    public static boolean matchesAny(Key key, Key[] keys) {
        if (keys == null) return true;
        for (int i = 0; i < keys.length; i++) {
            // Keys here and modes below are compared by reference with ==, not with equals.
            if (keys[i] == key) return true;
        }
        return false;
    }

    public static boolean matchesAny(Mode mode, Mode[] modes) {
        if (modes == null) return true;
        for (int i = 0; i < modes.length; i++) {
            if (modes[i] == mode) return true;
        }
        return false;
    }
}
