// Stand-in for one row of a preset table: a number, a code, a label and a count (the code's and the
// label's meanings are not named in the files: they stay placeholders).
package app.ui.table.entry.model;

public class Entry {
    public enum Codes {PRIMARY, SECONDARY, TERTIARY, QUATERNARY}

    public enum Labels {ALPHA, BETA, GAMMA, DELTA, EPSILON}

    public final int value;
    public final Codes code;
    public final Labels label;
    public final int count;

    public Entry(int value, Codes code, Labels label, int count) {
        this.value = value;
        this.code = code;
        this.label = label;
        this.count = count;
    }
}
