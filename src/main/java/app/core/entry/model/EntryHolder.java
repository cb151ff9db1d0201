/*
 * Holds one shared list of Entry objects and one current Entry in static fields; entries stays
 * null until setup() or initEntries() runs.
 */
package app.core.entry.model;

import __i.__s.__o.__v.Entry;
import java.util.ArrayList;
import java.util.List;

public class EntryHolder{	
	static List<Entry> entries;

	static Entry current; 
	
	
	public static void setup() {
		initEntries();
		getEntries();		
	}
	
	
	public Entry getCurrent() {
		return current;
	}

	
	/**
	 * Though an instance method, it writes the static field, so every EntryHolder shares one
	 * current entry.
	 */
	public void setCurrent(Entry v) {
		current = v;
	}
	
	public static void initEntries() {
		// Each call replaces the list with an empty one, dropping earlier entries.
		entries = new ArrayList<Entry>();
	}
	
	public static List<Entry> getEntries() {
		return entries;
	}
	
	
}
