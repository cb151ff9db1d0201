/*
 * Builds fixed nine-row lists of Entry objects in three variants and can refill a list the caller
 * passes in. Each build method returns a new list, while TABLE holds one list made by buildThird
 * when the class initializes. populate writes the buildSecond rows into an existing list.
 * buildSecond changes only the fourth row of buildFirst, and buildThird changes only the second
 * row of buildSecond.
 */
package app.tables;

import app.ui.table.entry.model.Entry;
import app.ui.table.entry.model.EntryList;
import app.ui.table.entry.model.Entry.Codes;
import app.ui.table.entry.model.Entry.Labels;

/**
 * ItemTables – preset lists of entry objects.
 */
public class ItemTables {
    public static final int VALUE_14 = 14;
    public static final int VALUE_8 = 8;
    public static final int VALUE_10 = 10;
    public static final int VALUE_12 = 12;

    /* Built once when the class is loaded. */
    public static final EntryList TABLE = buildThird();

    public static EntryList buildFirst() {
        // Every call creates a new list and new Entry objects, so lists returned by separate calls
        // share no rows.
        EntryList v = new EntryList();

        v.add(new Entry(0,
                Codes.PRIMARY,
                Labels.ALPHA,
                3));

        v.add(new Entry(0,
                Codes.SECONDARY,
                Labels.BETA,
                4));

        v.add(new Entry(0,
                Codes.PRIMARY,
                Labels.GAMMA,
                2));

        // This is the only row in these lists whose first argument is 1. buildSecond and populate
        // put (0, TERTIARY, EPSILON, 2) in its place.
        v.add(new Entry(1,
                Codes.TERTIARY,
                Labels.GAMMA,
                2));

        v.add(new Entry(0,
                Codes.QUATERNARY,
                Labels.DELTA,
                3));

        v.add(new Entry(0,
                Codes.QUATERNARY,
                Labels.EPSILON,
                1));

        v.add(new Entry(0,
                Codes.PRIMARY,
                Labels.EPSILON,
                2));

        // This row and the next one are identical, and both are added, so the list ends with two
        // equal TERTIARY/EPSILON/4 rows. The same pair closes every list here.
        v.add(new Entry(0,
                Codes.TERTIARY,
                Labels.EPSILON,
                4));

        v.add(new Entry(0,
                Codes.TERTIARY,
                Labels.EPSILON,
                4));

        return v;
    }

    /**
     * Like buildFirst, except for the fourth entry.
     */
    public static EntryList buildSecond() {
        EntryList v = new EntryList();

        v.add(new Entry(0, Codes.PRIMARY, Labels.ALPHA, 3));
        v.add(new Entry(0, Codes.SECONDARY, Labels.BETA, 4));
        v.add(new Entry(0, Codes.PRIMARY, Labels.GAMMA, 2));

        // This fourth row is the one that differs from buildFirst.
        v.add(new Entry(0,
                Codes.TERTIARY,
                Labels.EPSILON,
                2));

        v.add(new Entry(0, Codes.QUATERNARY, Labels.DELTA, 3));
        v.add(new Entry(0, Codes.QUATERNARY, Labels.EPSILON, 1));
        v.add(new Entry(0, Codes.PRIMARY, Labels.EPSILON, 2));
        v.add(new Entry(0, Codes.TERTIARY, Labels.EPSILON, 4));
        v.add(new Entry(0, Codes.TERTIARY, Labels.EPSILON, 4));

        return v;
    }

    /**
     * Like buildSecond, except for the second entry.
     */
    public static EntryList buildThird() {
        EntryList v = new EntryList();

        v.add(new Entry(0, Codes.PRIMARY, Labels.ALPHA, 3));
        // This is the only change from buildSecond: Labels.EPSILON takes the place of Labels.BETA.
        v.add(new Entry(0, Codes.SECONDARY, Labels.EPSILON, 4));
        v.add(new Entry(0, Codes.PRIMARY, Labels.GAMMA, 2));

        v.add(new Entry(0,
                Codes.TERTIARY,
                Labels.EPSILON,
                2));

        v.add(new Entry(0, Codes.QUATERNARY, Labels.DELTA, 3));
        v.add(new Entry(0, Codes.QUATERNARY, Labels.EPSILON, 1));
        v.add(new Entry(0, Codes.PRIMARY, Labels.EPSILON, 2));
        v.add(new Entry(0, Codes.TERTIARY, Labels.EPSILON, 4));
        v.add(new Entry(0, Codes.TERTIARY, Labels.EPSILON, 4));

        return v;
    }

    /**
     * Repopulates an existing EntryList in place.
     */
    public static void populate(EntryList v) {
        // The list is cleared first, so these rows are not appended after its earlier contents.
        v.clear();

        // Same rows as buildSecond
        v.add(new Entry(0, Codes.PRIMARY, Labels.ALPHA, 3));
        // BETA here matches buildSecond, but TABLE comes from buildThird and has EPSILON in this
        // row, so populate does not reproduce TABLE.
        v.add(new Entry(0, Codes.SECONDARY, Labels.BETA, 4));
        v.add(new Entry(0, Codes.PRIMARY, Labels.GAMMA, 2));
        v.add(new Entry(0, Codes.TERTIARY, Labels.EPSILON, 2));
        v.add(new Entry(0, Codes.QUATERNARY, Labels.DELTA, 3));
        v.add(new Entry(0, Codes.QUATERNARY, Labels.EPSILON, 1));
        v.add(new Entry(0, Codes.PRIMARY, Labels.EPSILON, 2));
        v.add(new Entry(0, Codes.TERTIARY, Labels.EPSILON, 4));
        v.add(new Entry(0, Codes.TERTIARY, Labels.EPSILON, 4));
    }
}
