/*
 * Caches player profiles by lowercase name and by id, each with an expiry date, keeps a
 * most-recent-first list, and mirrors up to 1000 entries to a JSON file. The constructor calls
 * load, which replays the file through cacheProfile; getProfile serves hits, asks the profile
 * repository on a miss, then rewrites the file on every call. Changes to recentProfiles are
 * synchronized on that list, while the two maps are also changed outside that lock.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.io.Files;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.mojang.authlib.Agent;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.ProfileLookupCallback;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.io.IOUtils;

public class ProfileCache2 {
	private static ParameterizedType listType = new ProfileListType();
	private Gson gson;
	public static SimpleDateFormat dateFormat = new SimpleDateFormat(LiteralStrings.literals[629]);
	/**
	 * Keyed by profile id; profilesByName holds the same entries keyed by lowercased name, and
	 * cacheProfile keeps both in step.
	 */
	public Map profilesById = Maps.newHashMap();
	public Map profilesByName = Maps.newHashMap();
	private LinkedList recentProfiles = Lists.newLinkedList();
	private ClientCacheWorker profileService;
	private CacheContext context;
	private File cacheFile;

	// The profile cached under that name while it has not expired, without asking the profile
	// repository on a miss.
	public final GameProfile getCachedProfile(String name) {
		ProfileSession entry = (ProfileSession) this.profilesByName.get(name.toLowerCase(Locale.ROOT));
		return entry == null || (new Date()).getTime() >= ProfileSession.getDate(entry).getTime() ? null : entry.profile;
	}

	public final GameProfile getProfile(String name) {
		name = name.toLowerCase(Locale.ROOT);
		ProfileSession entry = (ProfileSession) this.profilesByName.get(name);

		// drop the entry once its expiry date has passed
		if (entry != null && (new Date()).getTime() >= ProfileSession.getDate(entry).getTime()) {
			this.profilesById.remove(entry.profile.getId());
			this.profilesByName.remove(entry.profile.getName().toLowerCase(Locale.ROOT));

			synchronized (this.recentProfiles) {
				this.recentProfiles.remove(entry.profile);
			}

			entry = null;
		}

		if (entry != null) {
			GameProfile profile = entry.profile;

			synchronized (this.recentProfiles) {
				this.recentProfiles.remove(profile);
				this.recentProfiles.addFirst(profile);
			}
		} else {
			ClientCacheWorker service = this.profileService;
			GameProfile[] found = new GameProfile[1];
			ProfileLookupCallback callback = new ProfileLookupHandler(found);
			// ProfileLookupHandler gets the one-element array found, which is read back below for
			// the result.
			service.profileRepository.findProfilesByNames(new String[] { name }, Agent.MINECRAFT, callback);

			// When onlineMode is false and the repository found nothing, a profile whose id comes
			// from AbstractPlayer.getUuid is passed through the same callback.
			if (!this.profileService.onlineMode && found[0] == null) {
				UUID generatedId = AbstractPlayer.getUuid(new GameProfile((UUID) null, name));
				GameProfile generatedProfile = new GameProfile(generatedId, name);
				callback.onProfileLookupSucceeded(generatedProfile);
			}

			GameProfile lookedUp = found[0];

			if (lookedUp != null) {
				this.cacheProfile(lookedUp, (Date) null);
				// The entry is re-read under the requested name, so if the repository returns a
				// profile under a different name, null is returned although that profile was
				// cached.
				entry = (ProfileSession) this.profilesByName.get(name);
			}
		}

		// Write failures are ignored, so the in-memory cache stays usable when the file cannot be
		// saved.
		String json = this.gson.toJson(this.listRecentEntries(1000));
		BufferedWriter writer = null;

		try {
			writer = Files.newWriter(this.cacheFile, Charsets.UTF_8);
			writer.write(json);
		} catch (FileNotFoundException e) {
			;
		} catch (IOException e) {
			;
		} finally {
			IOUtils.closeQuietly(writer);
		}

		if (entry == null) {
			return null;
		} else {
			return entry.profile;
		}
	}

	public final void cacheProfile(GameProfile profile, Date date) {
		UUID id = profile.getId();

		if (date == null) {
			// With no date given, expiry is one month from now (Calendar field 2 is MONTH).
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(new Date());
			calendar.add(2, 1);
			date = calendar.getTime();
		}

		String name = profile.getName().toLowerCase(Locale.ROOT);
		ProfileSession entry = new ProfileSession(this, profile, date, null);

		synchronized (this.recentProfiles) {
			// For a known id the old name key is removed first, so a profile renamed from a to b
			// is no longer found under a.
			if (this.profilesById.containsKey(id)) {
				ProfileSession existing = (ProfileSession) this.profilesById.get(id);
				this.profilesByName.remove(existing.profile.getName().toLowerCase(Locale.ROOT));
				this.profilesByName.put(profile.getName().toLowerCase(Locale.ROOT), entry);
				this.profilesById.put(id, entry);
				this.recentProfiles.remove(profile);
			} else {
				this.profilesById.put(id, entry);
				this.profilesByName.put(name, entry);
			}

			this.recentProfiles.addFirst(profile);
		}
	}

	public ProfileCache2(ClientCacheWorker service, File cacheFile) {
		this.profileService = service;
		this.cacheFile = cacheFile;
		GsonBuilder builder = new GsonBuilder();
		builder.registerTypeHierarchyAdapter(ProfileSession.class, new ProfileJsonAdapter(this, null));
		this.gson = builder.create();
		this.load();
	}

	/**
	 * A missing file or malformed JSON returns early and leaves the cache empty.
	 */
	private void load() {
		BufferedReader reader = null;
		List entries;

		try {
			reader = Files.newReader(this.cacheFile, Charsets.UTF_8);
			entries = (List) this.gson.fromJson(reader, listType);
		} catch (FileNotFoundException e) {
			return;
		} catch (JsonParseException e) {
			return;
		} finally {
			IOUtils.closeQuietly(reader);
		}

		if (entries != null) {
			this.profilesByName.clear();
			this.profilesById.clear();

			synchronized (this.recentProfiles) {
				this.recentProfiles.clear();
			}

			// The file lists the newest entry first; replaying it reversed, with cacheProfile
			// adding each profile at the head, ends with the newest at the head again: file order
			// A,B,C gives recent list A,B,C.
			List reversed = Lists.reverse(entries);
			Iterator iterator = reversed.iterator();

			while (iterator.hasNext()) {
				ProfileSession entry = (ProfileSession) iterator.next();

				if (entry != null) {
					// Stored dates are kept, so expired entries still load and are only removed
					// when getProfile next meets them by name.
					this.cacheProfile(entry.profile, entry.date);
				}
			}
		}
	}

	private ProfileSession touchEntry(UUID uuid) {
		ProfileSession entry = (ProfileSession) this.profilesById.get(uuid);

		if (entry != null) {
			GameProfile profile = entry.profile;

			synchronized (this.recentProfiles) {
				this.recentProfiles.remove(profile);
				this.recentProfiles.addFirst(profile);
			}
		}

		return entry;
	}

	private List listRecentEntries(int limit) {
		ArrayList entries = Lists.newArrayList();
		ArrayList profiles;

		synchronized (this.recentProfiles) {
			// Copies at most 1000 profiles under the lock, so the lookups below run without
			// holding it.
			profiles = Lists.newArrayList(Iterators.limit(this.recentProfiles.iterator(), 1000));
		}

		Iterator iterator = profiles.iterator();

		while (iterator.hasNext()) {
			GameProfile profile = (GameProfile) iterator.next();
			UUID id = profile.getId();
			ProfileSession entry = this.touchEntry(id);

			if (entry != null) {
				entries.add(entry);
			}
		}

		return entries;
	}
}
