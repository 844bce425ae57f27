/*
 * Converts a stored GameProfile config entry to and from a JSON object. The JSON constructor
 * parses an id and name pair into a profile before passing both to the base entry, and readJson
 * writes that pair back only while a profile is held.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.util.UUID;

public final class GameProfileSerializer2 extends ConfigEntry2
{
	public GameProfileSerializer2(GameProfile entry)
	{
		super(entry);
	}
	
	/**
	 * Returns null if either key is absent or the id string fails UUID parsing, so a malformed
	 * entry yields an empty value instead of an exception.
	 */
	private static GameProfile parseProfile(JsonObject json)
	{
		if(json.has(ModeStrings.strings[307]) && json.has(LocalizedStrings.strings[389]))
		{
			String idString = json.get(ModeStrings.strings[307]).getAsString();
			UUID uuid;
			try
			{
				uuid = UUID.fromString(idString);
			}
			catch(Throwable e)
			{
				return null;
			}

			return new GameProfile(uuid, json.get(LocalizedStrings.strings[389]).getAsString());
		}
		else
		{
			return null;
		}
	}

	public GameProfileSerializer2(JsonObject json)
	{
		super(parseProfile(json), json);
	}

	@Override
	public final void readJson(JsonObject json)
	{
		if(this.value != null)
		{
			json.addProperty(ModeStrings.strings[307], ((GameProfile)this.value).getId() == null ? LocalizedStrings.strings[29] : ((GameProfile)this.value).getId().toString());
			json.addProperty(LocalizedStrings.strings[389], ((GameProfile)this.value).getName());
			super.readJson(json);
		}
	}
}
