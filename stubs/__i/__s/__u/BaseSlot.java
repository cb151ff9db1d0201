// Stand-in for a slot of the symbol engine, made at an address of its source (which no file reads back).
package __i.__s.__u;

import __i.__s.__r.Source;

public class BaseSlot extends Slot {
    public BaseSlot(Source source, int address) {
    }
}
