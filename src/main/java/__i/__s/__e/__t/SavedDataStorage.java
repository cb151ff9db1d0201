/*
 * Caches named SavedData objects and stores them as NBT files in a storage directory. get checks
 * the in-memory map first, then builds an instance by reflection and loads the file's "data"
 * compound; set replaces an entry; saveDirty writes back only entries flagged dirty. The map and
 * list hold the same objects and are changed together. Per-name id counters are read once by the
 * constructor and the whole "idcounts" file is rewritten on each nextId call. With a null
 * directory nothing touches disk.
 */
package __i.__s.__e.__t;

import __i.__s.__e.SavedData;
import game.core.nbt.CompoundTag;
import __i.__s.__h.NbtIo;
import lib.mc.nbt.ShortTag;
import lib.mc.nbt.Tag;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SavedDataStorage {
	private StorageDirectory directory;
	protected Map<String, SavedData> savedDataByName = Maps.newHashMap();
	/**
	 * Holds the same objects as savedDataByName, in insertion order, so saveDirty can walk them by
	 * index.
	 */
	private List<SavedData> savedDataList = Lists.newArrayList();
	private Map<String, Short> idCounts = Maps.newHashMap();

	public SavedDataStorage(StorageDirectory directory) {
		this.directory = directory;
		load();
	}

	public SavedData get(Class<? extends SavedData> type, String name) {
		SavedData data = savedDataByName.get(name);
		if (data != null) {
			return data;
		}
		if (directory != null) {
			try {
				File file = directory.getDataFile(name);
				if (file != null && file.exists()) {
					try {
						// The type needs a public constructor taking the name; a failure is
						// rethrown here, then caught by the outer handler, which returns null.
						data = (SavedData) type.getConstructor(String.class).newInstance(name);
					} catch (Exception e) {
						throw new RuntimeException(
								new StringBuilder().append("Failed to instantiate ").append(type.toString()).toString(), e);
					}
					FileInputStream in = new FileInputStream(file);
					CompoundTag tag = NbtIo.read(in);
					in.close();
					// Reads only the nested "data" compound, matching the wrapper saveData writes.
					data.load(tag.getCompound("data"));
				}
			} catch (Exception e) {
				e.printStackTrace();
				data = null;
			}
		}
		// A missing or unreadable file yields null and nothing is cached, so a later call checks the disk again.
		if (data != null) {
			savedDataByName.put(name, data);
			savedDataList.add(data);
		}
		return data;
	}

	public void set(String name, SavedData data) {
		// The old object also leaves the list, otherwise saveDirty would keep saving the replaced
		// object.
		if (savedDataByName.containsKey(name)) {
			savedDataList.remove(savedDataByName.remove(name));
		}
		savedDataByName.put(name, data);
		savedDataList.add(data);
	}

	public void saveDirty() {
		for (int i = 0; i < savedDataList.size(); i++) {
			SavedData data = savedDataList.get(i);
			if (data.isDirty()) {
				saveData(data);
				// The flag is cleared even when saveData swallowed a write error, so that write is
				// not tried again until the data is marked dirty once more.
				data.setDirty(false);
			}
		}
	}

	private void saveData(SavedData data) {
		if (directory != null) {
			try {
				File file = directory.getDataFile(data.dataName);
				if (file != null) {
					CompoundTag tag = new CompoundTag();
					data.save(tag);
					CompoundTag outer = new CompoundTag();
					outer.put("data", tag);
					FileOutputStream out = new FileOutputStream(file);
					NbtIo.write(outer, out);
					out.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	private void load() {
		try {
			// Clearing first means a missing or unreadable file leaves no counters, so every name
			// starts at 0.
			idCounts.clear();

			if (directory == null) {
				return;
			}

			File file = directory.getDataFile("idcounts");
			if (file != null && file.exists()) {

				DataInputStream in = new DataInputStream(new FileInputStream(file));
				CompoundTag tag = NbtIo.readData(in);
				in.close();
				for (String key : (Set<String>) (Set) tag.getAllKeys()) {
					Tag value = tag.get(key);
					// Entries of any other tag type are skipped.
					if (value instanceof ShortTag) {
						ShortTag shortTag = (ShortTag) value;
						short count = shortTag.getValue();
						idCounts.put(key, count);
					}
				}

				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public int nextId(String name) {
		Short count = idCounts.get(name);
		// Example: the first call for a name returns 0 and the next returns 1; as a short, 32767
		// plus one wraps to -32768.
		if (count == null) {
			count = (short) 0;
		} else {
			count = (short) (count + 1);
		}
		idCounts.put(name, count);

		if (directory == null) {
			return count;
		}

		try {
			File file = directory.getDataFile("idcounts");
			if (file != null) {
				CompoundTag tag = new CompoundTag();
				// Each call writes every counter, not only the one just changed.
				for (String key : idCounts.keySet()) {
					short value = idCounts.get(key);

					tag.putShort(key, value);
				}

				DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
				NbtIo.write(tag, (DataOutput) out);
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return count;
	}

}
