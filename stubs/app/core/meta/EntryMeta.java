// Stand-in for the metadata of one entry of an entry store.
package app.core.meta;

public interface EntryMeta {
}
