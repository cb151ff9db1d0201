package __i.__s.__o.__v;

import client.game.util.Translator;
import __i.__s.__r.IdMap;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

/**
 * Each constructed entry registers itself in static collections that this class never removes
 * from.
 */
public class Entry implements Comparable<Entry> {

    /** All entries. */
    private static final List<Entry> all = Lists.newArrayList();

    /** The entries, indexed by id. */
    private static final IdMap<Entry> byId = new IdMap<Entry>();

    /** The lookup keys of all entries. */
    private static final Set<String> names = Sets.newHashSet();

    /**
     * Adds one instance of the specified entry, incrementing an internal counter
     * that can be consumed later.
     * 
     * @param id
     *            the entry id
     */
    public static void addPending(int id) {
        // Id 0 and unknown ids are ignored silently.
        if (id != 0) {
            Entry e = byId.get(id);
            if (e != null) {
                e.pending++;
            }
        }
    }

    /**
     * Enables or disables an entry.
     * 
     * @param id
     *            the entry id
     * @param enabled
     *            whether to enable or disable the entry
     */
    public static void setEnabled(int id, boolean enabled) {
        if (id != 0) {
            Entry e = byId.get(id);
            if (e != null) {
                e.enabled = enabled;
            }
        }
    }

    /**
     * Resets all entries.
     */
    public static void resetAll() {
        for (Entry e : all) {
            e.reset();
        }
    }

    /**
     * Rebuilds the id index.
     */
    public static void rebuildIndex() {
        // The index is keyed by each entry's current id, and setId does not update it. After an id
        // changes, the old id still finds the entry until this runs, and the new id does not.
        byId.clear();
        for (Entry e : all) {
            byId.put(e.id, e);
        }
    }

    /**
     * Returns the set of lookup keys.
     */
    public static Set<String> getNames() {
        return names;
    }

    /**
     * Whether the item is enabled.
     */
    public boolean enabled;

    /** The entry name. */
    private final String name;

    /** The entry's original id. */
    private final int originalId;

    /** The lookup key. */
    private final String key;

    /** The id. */
    private int id;

    /** The pending internal counter. */
    private int pending;

    /**
     * Initializes an entry.
     * 
     * @param name
     *            the entry name
     * @param id
     *            the entry id
     * @param key
     *            the lookup key
     */
    public Entry(String name, int id, String key) {
        this.name = name;
        this.id = id;
        // This keeps the construction id even after setId changes the current one.
        this.originalId = id;
        this.key = key;

        // add this entry to all entries
        all.add(this);
        // If two entries share an id, the later one replaces the earlier in the index, but both
        // stay in the full list.
        byId.put(id, this);
        // Duplicate keys collapse to one name, and getNames hands out this live set rather than a
        // copy.
        names.add(key);
    }

    /**
     * Returns whether this entry is enabled.
     * 
     * @return {@code true} if it is
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns the entry's lookup key.
     * 
     * @return the key
     */
    public String getKey() {
        return key;
    }

    /**
     * Reduces the internal pending counter.
     * 
     * @return {@code true} if the entry could be consumed
     */
    public boolean consume() {
        if (pending == 0) {
            return false;
        }
        // The counter never goes below zero. Two addPending(5) calls let entry 5 consume twice; a
        // third consume returns false.
        pending--;
        return true;
    }

    /**
     * Resets the entry.
     */
    private void reset() {
        // Resetting clears counters and enabled flags only; ids and the index stay as they are.
        pending = 0;
        enabled = false;
    }

    /**
     * Returns the entry name.
     * 
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the original entry id.
     * 
     * @return the id
     */
    public int getOriginalId() {
        return originalId;
    }

    /**
     * Returns the entry id.
     * 
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * Sets the entry id.
     * 
     * @param id
     *            the id
     */
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int compareTo(Entry other) {
        // Entries are ordered by translated key, then translated name, and never by id.
        int result =
            Translator.translate(key).compareTo(Translator.translate(other.key));
        if (result == 0) {
            result =
                Translator.translate(name).compareTo(Translator.translate(other.name));
        }
        return result;
    }

    public boolean isOn() {
        return enabled;
    }
}
