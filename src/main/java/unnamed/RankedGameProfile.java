/*
 * Configuration entry that pairs an authlib GameProfile with an integer rank. The JSON constructor
 * rebuilds the profile from an id field and a name field. It gets null if either is missing or the
 * id is not a UUID, and rank defaults to 0. readJson writes id, name, the parent's properties and
 * rank into the given object.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.util.UUID;

public final class RankedGameProfile extends ConfigEntry2 {

    public int rank;

    public RankedGameProfile(GameProfile profile, int i) {
        super(profile);
        this.rank = i;
    }

    public RankedGameProfile(JsonObject json) {
        super(profileFromJson(json), json);
        this.rank = json.has(LocalizedStrings.strings[147]) ? json.get(LocalizedStrings.strings[147]).getAsInt() : 0;
    }

    @Override
    public final void readJson(JsonObject json) {
        // With a null profile nothing is written, not even the rank.
        if (this.value != null) {
            // A profile without an id is written with a fixed string-table value, so toString is
            // never called on null.
            json.addProperty(ModeStrings.strings[307], ((GameProfile) this.value).getId() == null ? LocalizedStrings.strings[29] : ((GameProfile) this.value).getId().toString());
            json.addProperty(LocalizedStrings.strings[389], ((GameProfile) this.value).getName());
            super.readJson(json);
            json.addProperty(LocalizedStrings.strings[147], this.rank);
        }

    }

    private static GameProfile profileFromJson(JsonObject json) {
        if (!json.has(ModeStrings.strings[307]) || !json.has(LocalizedStrings.strings[389])) {
            return null;
        }

        String idString = json.get(ModeStrings.strings[307]).getAsString();

        UUID uuid;
        try {
            uuid = UUID.fromString(idString);
        } catch (Throwable e) {
            return null;
        }

        return new GameProfile(uuid, json.get(LocalizedStrings.strings[389]).getAsString());
    }
}
