// Stand-in for the key of one entry of an entry store.
package app.core.key;

public interface EntryKey {
}
