package __i.__s.__o.__u.__h;

import __i.__s.__e.Labeled;
import __i.__s.__r.Source;
import __i.__s.__u.Slot;
import __i.__s.__z.__mm.Context;
import __i.__s.__z.__mm.Scope;

/**
 * A label.
 */
public class SourceLabel implements Labeled {

    /** The label's label. */
    private String label;

    /** The label's source. */
    private Source source;

    /**
     * Creates a label.
     * 
     * @param label
     *            the label
     * @param source
     *            the label's source
     */
    public SourceLabel(String label, Source source) {
        this.label = label;
        this.source = source;
    }

    @Override
    public Slot resolve(Context context, Scope scope) {
        // Resolving a label always throws, whatever context and scope are given.
        throw new UnsupportedOperationException();
    }

    @Override
    public String getSourceName() {
        // A label built with a null source throws NullPointerException here rather than in the
        // constructor.
        return source.getName();
    }

    @Override
    public boolean isShown() {
        return true;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public Source getSource() {
        return source;
    }
}
