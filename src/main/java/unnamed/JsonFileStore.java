/*
 * Keeps ConfigEntry2 records in a map keyed by the toString of each entry's value and mirrors the
 * map to a JSON file. put and remove change the map and then rewrite the whole file, logging a
 * warning instead of throwing when the write fails. Serialization goes through a pretty-printing
 * Gson that sends ConfigEntry2 and its subclasses through LookHelper. get drops hidden entries
 * before its lookup, while contains3 and keys read the map as it stands.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.io.Files;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class JsonFileStore
{
    private Gson gson;
    private ArgsCommand loader;
    private Angles typeFactory;
    private FacingBlock adapterRegistry;
    private File storageFile;
    private CloudRenderer pendingSaver;
    public Map entries = Maps.newHashMap();
    public boolean loaded = true;
    private static Logger logger = LogManager.getLogger();
    private static ParameterizedType entryType;
    private CacheAdapter cacheAdapter;

    static {
        new StaticInit();
    }

    private void pruneExpired()
    {
        // The values of hidden entries are gathered first and removed in a second loop, so the map
        // is not changed while its values view is being iterated.
        ArrayList arraylist = Lists.newArrayList();
        for(ConfigEntry2 entry: (Collection<ConfigEntry2>)entries.values())
        {
            if((entry.isHidden()))
            {
                ConfigEntry2 savedmessage = entry;
                arraylist.add(entry.value);
            }
        }

        for(Object o: arraylist)
        {
            entries.remove(o);
        }

    }

    private void saveToFile() throws IOException
    {
        // Serializes every current value, so each save replaces the file's contents with the full
        // map; closeQuietly also accepts the null writer left when newWriter fails.
        Collection<ConfigEntry2> s = entries.values();
        String s1 = gson.toJson(s);
        BufferedWriter bufferedwriter = null;
        try {
            bufferedwriter = Files.newWriter(storageFile, Charsets.UTF_8);
            bufferedwriter.write(s1);
        } finally {
            IOUtils.closeQuietly(bufferedwriter);
        }

    }

    public JsonFileStore(File file) {
        storageFile = file;
        GsonBuilder gsonbuilder = (new GsonBuilder()).setPrettyPrinting();
        gsonbuilder.registerTypeHierarchyAdapter(ConfigEntry2.class, new LookHelper(this, null));
        gson = gsonbuilder.create();
    }

    public final void put(ConfigEntry2 savedmessage)
    {
        // A later entry whose value has the same toString replaces the earlier one.
        entries.put(keyOf(savedmessage.value), savedmessage);

        try {
            saveToFile();
        } catch(IOException ioexception) {
            logger.warn(StringTable.STRINGS[801], ioexception);
        }
    }

    public ConfigEntry2 createEntry(JsonObject jsonobject) {
        return new ConfigEntry2(null, jsonobject);
    }

    public final boolean contains3(Object o) {
        return entries.containsKey(keyOf(o));
    }

    public final ConfigEntry2 get(Object o) {
        pruneExpired();
        return (ConfigEntry2)entries.get(keyOf(o));
    }

    /** The name the player list calls contains3 by. */
    public boolean hasEntry(Object o) {
        return contains3(o);
    }

    /** The name the player list calls get by. */
    public ConfigEntry2 getEntry(Object o) {
        return get(o);
    }

    public String[] keys() {
        // put stores only String keys from keyOf, which this String[] copy relies on.
        return (String[])entries.keySet().toArray(new String[entries.size()]);
    }

    public final void remove(Object o) {
        entries.remove(keyOf(o));

        try {
            saveToFile();
        } catch(IOException ioexception) {
            logger.warn(StringTable.STRINGS[802], ioexception);
        }
    }

    /**
     * Throws NullPointerException on a null argument, so put, get, remove and contains3 reject
     * null.
     */
    public String keyOf(Object o) {
        return o.toString();
    }
}
