// Stand-in for a named symbol of the symbol engine, of a kind, fixed or not, that resolves to a slot.
package __i.__s.__e;

import __i.__s.__u.Slot;
import __i.__s.__z.__mm.Context;
import __i.__s.__z.__mm.Scope;

public interface Keyed {
    boolean isFixed();

    void setKind(Kind kind);

    Kind getKind();

    String getName();

    Slot resolve(Context context, Scope scope);
}
