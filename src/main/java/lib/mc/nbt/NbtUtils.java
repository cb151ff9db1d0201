/*
 * Converts game profiles to and from compound tags and compares tag trees by structure. The read
 * and write methods share one layout: string Name and Id, plus a Properties compound that maps
 * each property name to a list of compounds holding Value and an optional Signature. compare
 * recurses through compounds and lists and uses equals for anything else.
 */
package lib.mc.nbt;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.util.Iterator;
import java.util.UUID;

import game.core.nbt.CompoundTag;
import game.core.nbt.ListTag;
import org.apache.commons.lang3.StringUtils;

public final class NbtUtils {
	public static GameProfile readGameProfile(CompoundTag tag) {
		String name = null;
		String id = null;
		if (tag.hasKey("Name", 8)) {
			name = tag.getString("Name");
		}

		if (tag.hasKey("Id", 8)) {
			id = tag.getString("Id");
		}

		// A tag with neither a name nor an id yields no profile; a tag with only one of them still
		// yields one.
		if (StringUtils.isEmpty(name) && StringUtils.isEmpty(id)) {
			return null;
		}
		UUID uuid;
		// Catches both a missing id (fromString on null throws) and a malformed one; in either
		// case the profile gets a null UUID.
		try {
			uuid = UUID.fromString(id);
		}
		catch (Throwable e) {
			uuid = null;
		}

		GameProfile profile = new GameProfile(uuid, name);
		if (tag.hasKey("Properties", 10)) {
			CompoundTag properties = tag.getCompound("Properties");
			for (String key : properties.getKeys()) {
				// Each entry in a key's list adds its own property, so one key can carry several
				// properties.
				ListTag list = properties.getList(key, 10);

				for (int i = 0; i < list.size(); i++) {
					CompoundTag entry = list.getCompound(i);
					String value = entry.getString("Value");
					if (entry.hasKey("Signature", 8)) {
						profile.getProperties().put(key,
								new Property(key, value, entry.getString("Signature")));
					} else {
						profile.getProperties().put(key, new Property(key, value));
					}
				}
			}
		}

		return profile;
	}

	public static CompoundTag writeGameProfile(CompoundTag tag, GameProfile profile) {
		// Empty or null names and null ids are left out, which matches the cases readGameProfile
		// skips.
		if (!StringUtils.isEmpty(profile.getName())) {
			tag.putString("Name", profile.getName());
		}

		if (profile.getId() != null) {
			tag.putString("Id", profile.getId().toString());
		}

		if (!profile.getProperties().isEmpty()) {
			CompoundTag properties = new CompoundTag();

			for (String key : profile.getProperties().keySet()) {
				ListTag list = new ListTag();
				Iterator<Property> elementsIterator = profile.getProperties().get(key).iterator();
				while (elementsIterator.hasNext()) {
					Property element = elementsIterator.next();
					CompoundTag entry = new CompoundTag();
					entry.putString("Value", element.getValue());
					if (element.hasSignature()) {
						entry.putString("Signature", element.getSignature());
					}
					list.add(entry);
				}

				properties.put(key, list);
			}

			tag.put("Properties", properties);
		}

		return tag;
	}

	// A null first tag matches anything; lists are matched in any order when unordered is set.
	public static boolean compare(Tag first, Tag second, boolean unordered) {
		if (first == second) {
			return true;
		}
		if (first == null) {
			return true;
		}
		if (second == null) {
			return false;
		}
		if (!first.getClass().equals(second.getClass())) {
			return false;
		}
		// Only keys of the first compound are checked, so extra keys in the second do not cause a
		// mismatch.
		if (first instanceof CompoundTag) {
			CompoundTag firstCompound = (CompoundTag) first;
			CompoundTag secondCompound = (CompoundTag) second;
			Iterator<String> keysIterator = firstCompound.getKeys().iterator();

			while (true) {
				String key;
				// Walks the keys until one fails to match, and returns true once every key has
				// matched.
				do {
					if (!keysIterator.hasNext()) {
						return true;
					}

					key = keysIterator.next();
				} while (compare(firstCompound.get(key), secondCompound.get(key), unordered));

				return false;
			}
		}
		if ((first instanceof ListTag) && unordered) {
			ListTag firstList = (ListTag) first;
			ListTag secondList = (ListTag) second;
			// An empty first list matches only an empty second list, whereas an empty first
			// compound matches any compound.
			if (firstList.size() == 0) {
				return secondList.size() == 0;
			}

			// Each element only needs some match in the second list, and one second-list element
			// can serve several first elements, so [a, a] matches [a, b].
			for (int i = 0; i < firstList.size(); i++) {
				Tag elem = firstList.get(i);
				boolean found = false;
				for (int j = 0; j < secondList.size(); j++) {
					if (compare(elem, secondList.get(j), unordered)) {
						found = true;
						break;
					}
				}

				if (!found) {
					return false;
				}
			}

			return true;
		}
		// Ordered lists and leaf tags fall through to their own equals.
		return first.equals(second);
	}
}
