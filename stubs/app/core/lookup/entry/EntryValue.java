// Stand-in for the value of one entry of an entry store.
package app.core.lookup.entry;

public interface EntryValue {
}
