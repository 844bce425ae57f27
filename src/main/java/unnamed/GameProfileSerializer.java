/*
 * Converts a GameProfile to and from an NbtCompound. serialize writes the name, the id as a UUID
 * string and, when there are any, the properties as a nested compound holding one list per
 * property name, each list entry carrying a value and an optional signature. deserialize reads
 * that same layout back, and readProfile just forwards to it. Keys come from StringTable2, so both
 * directions must use the same indices.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class GameProfileSerializer
{
    private boolean[] flags;
    private List entries;
    private StringBuilder builder;
    private ChoiceSlotGroup reader;
    private SlotGroupPanel cache;
    private WeatherEffectEntity pool;

    public static void serialize(NbtCompound tag, GameProfile profile)
    {
        if (!TextUtil2.isEmpty(profile.getName()))
        {
            tag.putString(StringTable2.strings[348], profile.getName());
        }

        if (profile.getId() != null)
        {
            tag.putString(StringTable2.strings[434], profile.getId().toString());
        }

        // Properties are grouped by key: each key of the multimap becomes one list, and every
        // property under it becomes one compound in that list.
        if (!profile.getProperties().isEmpty())
        {
            NbtCompound propertiesTag = new NbtCompound();
            Iterator keys = profile.getProperties().keySet().iterator();

            while (keys.hasNext())
            {
                String name = (String)keys.next();
                NbtList list = new NbtList();
                Iterator values = profile.getProperties().get(name).iterator();

                while (values.hasNext())
                {
                    Property property = (Property)values.next();
                    NbtCompound propertyTag = new NbtCompound();
                    propertyTag.putString(StringTable2.strings[436], property.getValue());

                    // The signature key is written only for signed properties, which is how
                    // deserialize tells the two Property constructors apart.
                    if (property.hasSignature())
                    {
                        propertyTag.putString(StringTable2.strings[437], property.getSignature());
                    }

                    list.add(propertyTag);
                }

                propertiesTag.put(name, list);
            }

            tag.put(StringTable2.strings[435], propertiesTag);
        }
    }

    /** The same as deserialize, under the name the armor layer (HeldItemLayer) calls. */
    public static GameProfile readProfile(NbtCompound tag)
    {
        return deserialize(tag);
    }

    public static GameProfile deserialize(NbtCompound tag)
    {
        String name = null;
        String id = null;

        if (tag.hasKey(StringTable2.strings[348], 8))
        {
            name = tag.getString(StringTable2.strings[348]);
        }

        if (tag.hasKey(StringTable2.strings[434], 8))
        {
            id = tag.getString(StringTable2.strings[434]);
        }

        // Returns null only when both name and id count as empty to TextUtil2; a profile with just
        // one of them is still built.
        if (TextUtil2.isEmpty(name) && TextUtil2.isEmpty(id))
        {
            return null;
        }
        else
        {
            UUID uuid;

            // A missing id makes UUID.fromString throw NullPointerException and a malformed one
            // IllegalArgumentException; both are caught here, leaving a profile with a null id.
            try
            {
                uuid = UUID.fromString(id);
            }
            catch (Throwable e)
            {
                uuid = null;
            }

            GameProfile profile = new GameProfile(uuid, name);

            if (tag.hasKey(StringTable2.strings[435], 10))
            {
                NbtCompound propertiesTag = tag.getCompound(StringTable2.strings[435]);
                Iterator keys = propertiesTag.keySet().iterator();

                while (keys.hasNext())
                {
                    // The compound's key, not any stored field, becomes the property name,
                    // matching how serialize grouped them.
                    String key = (String)keys.next();
                    NbtList list = propertiesTag.getList(key, 10);

                    for (int i = 0; i < list.size(); ++i)
                    {
                        NbtCompound propertyTag = list.getCompound(i);
                        String value = propertyTag.getString(StringTable2.strings[436]);

                        if (propertyTag.hasKey(StringTable2.strings[437], 8))
                        {
                            profile.getProperties().put(key, new Property(key, value, propertyTag.getString(StringTable2.strings[437])));
                        }
                        else
                        {
                            profile.getProperties().put(key, new Property(key, value));
                        }
                    }
                }
            }

            return profile;
        }
    }
}
