/*
 * Keeps per-entry counts inherited from CountMap, loads them from cacheFile as JSON and pushes
 * them to players. load replaces counts with what parseJson builds, and toJson writes a map back
 * as an object keyed by entry name. Keys changed by setCount collect in queuedKeys; sendPending
 * drains them at most once per 300 ticks unless dirty is set, while sendMatching sends every
 * counted item and removes it from the queue.
 */
package unnamed;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class JsonCache extends CountMap
{
    private WeightedItemStack sink;
    private int lastCheckTick;
    public boolean dirty;
    private UuidNamePair sender;
    private ClientCacheWorker host;
    public static Logger logger = LogManager.getLogger();
    private Set queuedKeys;
    private EmptyPayload keyResolver;
    public File cacheFile;
    private ItemHolder keyName;

    /**
     * Each entry becomes a property named by its key's name: a bare count when the value has no
     * body, otherwise an object holding the count and the body's element. If reading the body
     * throws, a warning is logged and the object is still added with only the count.
     */
    public static String toJson(Map values)
    {
        JsonObject json = new JsonObject();
        Iterator iterator = values.entrySet().iterator();

        while (iterator.hasNext())
        {
            Entry entry = (Entry)iterator.next();

            if (((GuiState)entry.getValue()).body != null)
            {
                JsonObject entryJson = new JsonObject();
                entryJson.addProperty(StringTable2.stringTable[397], ((GuiState)entry.getValue()).count);

                try
                {
                    entryJson.add(ConstantStringTable.stringTable[99], ((GuiState)entry.getValue()).body.getElement());
                }
                catch (Throwable e)
                {
                    logger.warn(CommandMessages.stringTable[661] + ((RegistryEntry3)entry.getKey()).buildNode() + CommandMessages.stringTable[662], e);
                }

                json.add(((RegistryEntry3)entry.getKey()).name, entryJson);
            }
            else
            {
                json.addProperty(((RegistryEntry3)entry.getKey()).name, ((GuiState)entry.getValue()).count);
            }
        }

        return json.toString();
    }

    /**
     * Starting lastCheckTick at -300 lets the interval test in sendPending pass for any tick above
     * 0, e.g. tick 1 gives 1 - (-300) = 301 > 300.
     */
    public JsonCache(ClientCacheWorker host, File cacheFile)
    {
        this.queuedKeys = Sets.newHashSet();
        this.lastCheckTick = -300;
        this.dirty = false;
        this.host = host;
        this.cacheFile = cacheFile;
    }

    /**
     * Marks every key now in counts for the next drain; queuedKeys is a set, so keys already
     * queued are not duplicated.
     */
    public final void queueKeys()
    {
        Iterator iterator = this.counts.keySet().iterator();

        while (iterator.hasNext())
        {
            RegistryEntry3 key = (RegistryEntry3)iterator.next();
            this.queuedKeys.add(key);
        }
    }

    /**
     * A packet goes out on every call, with an empty map when dirty is unset and no more than 300
     * ticks have passed. Example: after a drain at tick 1000, a call at tick 1200 sends nothing,
     * while one at tick 1301 drains.
     */
    public final void sendPending(ServerPlayer player)
    {
        int tick = this.host.tickCount;
        HashMap pending = Maps.newHashMap();

        if (this.dirty || tick - this.lastCheckTick > 300)
        {
            this.lastCheckTick = tick;
            Iterator iterator = this.drainQueuedKeys().iterator();

            while (iterator.hasNext())
            {
                RegistryEntry3 key = (RegistryEntry3)iterator.next();
                pending.put(key, this.getCount(key));
            }
        }

        player.netHandler.sendPacket(new KeyIntMap(pending));
    }

    /**
     * Copies the queue before clearing it so the caller iterates a snapshot; dirty is reset too,
     * so another early send needs it set again.
     */
    private Set drainQueuedKeys()
    {
        HashSet drained = Sets.newHashSet(this.queuedKeys);
        this.queuedKeys.clear();
        this.dirty = false;
        return drained;
    }

    /**
     * A root that is not an object yields an empty map. Names unknown to EntryRegistry.findByName
     * are logged and skipped. A number sets the count; an object may give a numeric count and,
     * when the key has an elementType, a body built by that type's no-argument constructor, where
     * any failure is logged and the count kept. Known names with other value shapes still get a
     * default GuiState.
     */
    private Map parseJson(String text)
    {
        JsonElement root = (new JsonParser()).parse(text);

        if (!root.isJsonObject())
        {
            return Maps.newHashMap();
        }
        else
        {
            JsonObject rootObject = root.getAsJsonObject();
            HashMap result = Maps.newHashMap();
            Iterator iterator = rootObject.entrySet().iterator();

            while (iterator.hasNext())
            {
                Entry entry = (Entry)iterator.next();
                RegistryEntry3 key;

                if ((key = EntryRegistry.findByName((String)entry.getKey())) != null)
                {
                    GuiState value = new GuiState();

                    if (((JsonElement)entry.getValue()).isJsonPrimitive() && ((JsonElement)entry.getValue()).getAsJsonPrimitive().isNumber())
                    {
                        value.count = ((JsonElement)entry.getValue()).getAsInt();
                    }
                    else if (((JsonElement)entry.getValue()).isJsonObject())
                    {
                        JsonObject entryObject = ((JsonElement)entry.getValue()).getAsJsonObject();

                        if (entryObject.has(StringTable2.stringTable[397]) && entryObject.get(StringTable2.stringTable[397]).isJsonPrimitive() && entryObject.get(StringTable2.stringTable[397]).getAsJsonPrimitive().isNumber())
                        {
                            value.count = entryObject.getAsJsonPrimitive(StringTable2.stringTable[397]).getAsInt();
                        }

                        if (entryObject.has(ConstantStringTable.stringTable[99]) && key.elementType != null)
                        {
                            try
                            {
                                JsonValueAccessor accessor = (JsonValueAccessor)key.elementType.getConstructor().newInstance();
                                accessor.setElement(entryObject.get(ConstantStringTable.stringTable[99]));
                                value.body = accessor;
                            }
                            catch (Throwable e)
                            {
                                logger.warn(CommandMessages.stringTable[657] + this.cacheFile, e);
                            }
                        }
                    }

                    result.put(key, value);
                }
                else
                {
                    logger.warn(CommandMessages.stringTable[658] + this.cacheFile + CommandMessages.stringTable[659] + entry.getKey() + CommandMessages.stringTable[660]);
                }
            }

            return result;
        }
    }

    @Override
    public final void setCount(AbstractPlayer player, RegistryEntry3 entry, int value)
    {
        // The previous count is read only for special entries, the only ones the announcement test
        // uses.
        int previous = entry.isSpecial() ? this.getCount(entry) : 0;
        super.setCount(player, entry, value);
        this.queuedKeys.add(entry);

        // Announce the first time an announced entry goes above zero
        if (entry.isSpecial() && previous == 0 && value > 0)
        {
            // Makes the next sendPending drain at once, regardless of the 300-tick interval.
            this.dirty = true;
            this.host.profileCache.broadcastMessage(new FormattedText2(CommandMessages.stringTable[656], player.getDisplayName(), entry.toNode()), true);
        }
    }

    /**
     * Ignores the interval and dirty flag: each item from ItemRegistry.ITEM_LIST accepted by
     * isCounted is sent and removed from queuedKeys, so the next drain skips it unless it is
     * queued again.
     */
    public final void sendMatching(ServerPlayer player)
    {
        HashMap matching = Maps.newHashMap();
        Iterator iterator = ItemRegistry.ITEM_LIST.iterator();

        while (iterator.hasNext())
        {
            Milestone item = (Milestone)iterator.next();

            if (this.isCounted(item))
            {
                matching.put(item, this.getCount((RegistryEntry3)item));
                this.queuedKeys.remove(item);
            }
        }

        player.netHandler.sendPacket(new KeyIntMap(matching));
    }

    /**
     * Only an existing regular file is read. counts is cleared before reading, so an IOException
     * or JsonParseException leaves it empty; both are logged, not thrown.
     */
    public final void load()
    {
        if (this.cacheFile.isFile())
        {
            try
            {
                this.counts.clear();
                this.counts.putAll(this.parseJson(FileUtils.readFileToString(this.cacheFile)));
            }
            catch (IOException e)
            {
                logger.error(CommandMessages.stringTable[653] + this.cacheFile, e);
            }
            catch (JsonParseException e)
            {
                logger.error(CommandMessages.stringTable[654] + this.cacheFile, e);
            }
        }
    }
}
