/*
 * Keeps saved data in memory only: the parent gets no directory, lookups read only the map, saving
 * does nothing, and every id is 0.
 */
package __i.__s.__e.__t;

import __i.__s.__e.SavedData;

public class ClientSavedDataStorage extends SavedDataStorage {
	public ClientSavedDataStorage() {
		super(null);
	}

	@Override
	public SavedData get(Class<? extends SavedData> type, String name) {
		return savedDataByName.get(name);
	}

	@Override
	public void set(String name, SavedData data) {
		savedDataByName.put(name, data);
	}

	@Override
	public void saveDirty() {
	}

	@Override
	public int nextId(String name) {
		return 0;
	}
}
