package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.Iterator;

/**
 * The banned players, each a profile with when, by whom, until when and why, kept in a JSON file
 * and keyed by the profile's id.
 */
public final class BannedPlayerList extends JsonFileStore {
	public BannedPlayerList(final File file) {
		super(file);
	}

	/** The names of the banned players. */
	@Override
	public final String[] keys() {
		final String[] names = new String[this.entries.size()];
		int i = 0;
		final Iterator iterator = this.entries.values().iterator();

		while (iterator.hasNext()) {
			final ConfigEntry2 entry = (CachedProfile) iterator.next();
			names[i++] = ((GameProfile) entry.value).getName();
		}

		return names;
	}

	@Override
	public final String keyOf(final Object what) {
		return ((GameProfile) what).getId().toString();
	}

	@Override
	public final ConfigEntry2 createEntry(final JsonObject json) {
		return new CachedProfile(json);
	}
}
