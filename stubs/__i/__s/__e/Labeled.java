// Stand-in for a label of the symbol engine: a named mark in a source, shown or hidden, that resolves to a slot.
package __i.__s.__e;

import __i.__s.__r.Source;
import __i.__s.__u.Slot;
import __i.__s.__z.__mm.Context;
import __i.__s.__z.__mm.Scope;

public interface Labeled {
    Slot resolve(Context context, Scope scope);

    String getSourceName();

    boolean isShown();

    String getLabel();

    Source getSource();
}
