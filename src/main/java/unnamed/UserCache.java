/*
 * Stores game profiles in a JSON file through the parent store, keyed by each profile's UUID
 * string; entries load from JSON as RankedGameProfile objects.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.Iterator;

public final class UserCache extends JsonFileStore {
	public UserCache(final File file) {
		super(file);
	}

	@Override
	public final java.lang.String[] keys() {
		// Collects the player name of each entry in map iteration order, in an array sized to the
		// entry count.
		final String[] names = new String[this.entries.size()];
		int i = 0;
		final Iterator iterator = this.entries.values().iterator();

		while (iterator.hasNext()) {
			final ConfigEntry2 entry = (RankedGameProfile) iterator.next();
			names[i++] = ((GameProfile) entry.value).getName();
		}

		return names;
	}

	@Override
	public final java.lang.String keyOf(final Object what) {
		return ((GameProfile) what).getId().toString();
	}

	@Override
	public final ConfigEntry2 createEntry(final JsonObject json) {
		return new RankedGameProfile(json);
	}

	private GridClusterer profileLookup;

	private ChoiceSlotGroup slotGroup;
}
