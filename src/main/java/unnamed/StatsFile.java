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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A player's statistics on the server, read from and written to a JSON file in the world's stats
 * folder. The statistics that changed are sent to the player.
 */
public class StatsFile extends StatWriter {
    public static Logger logger = LogManager.getLogger();
    private ClientCacheWorker server;
    public File file;
    private Set changed = Sets.newHashSet();
    private int lastSent = -300;
    /** Set when an achievement was gained or taken: the statistics go out at once. */
    public boolean dirty;

    public StatsFile(ClientCacheWorker server, File file) {
        this.server = server;
        this.file = file;
    }

    /**
     * A missing file leaves the statistics empty; one that cannot be read or parsed is logged.
     */
    public final void load() {
        if (this.file.isFile()) {
            try {
                this.statData.clear();
                this.statData.putAll(this.parse(FileUtils.readFileToString(this.file)));
            } catch (IOException e) {
                logger.error("Stats not read: " + this.file, e);
            } catch (JsonParseException e) {
                logger.error("Stats not parsed: " + this.file, e);
            }
        }
    }

    @Override
    public void writeStat(AbstractPlayer player, RegistryEntry3 stat, int value) {
        int before = stat.isSpecial() ? this.readStat(stat) : 0;
        super.writeStat(player, stat, value);
        this.changed.add(stat);

        if (stat.isSpecial() && (before == 0) != (value == 0)) {
            this.dirty = true;
        }
    }

    /**
     * Statistics the registry does not know are skipped with a warning.
     */
    private Map parse(String text) {
        JsonElement root = new JsonParser().parse(text);

        if (!root.isJsonObject()) {
            return Maps.newHashMap();
        }

        HashMap result = Maps.newHashMap();
        Iterator iterator = root.getAsJsonObject().entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry pair = (Map.Entry)iterator.next();
            RegistryEntry3 stat = EntryRegistry.findByName((String)pair.getKey());

            if (stat == null) {
                logger.warn("Unknown stat " + pair.getKey() + " in " + this.file);
                continue;
            }

            JsonElement element = (JsonElement)pair.getValue();
            StatEntry entry = new StatEntry();

            if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber()) {
                entry.value = element.getAsInt();
            } else if (element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();

                if (object.has("value") && object.get("value").isJsonPrimitive() && object.get("value").getAsJsonPrimitive().isNumber()) {
                    entry.value = object.getAsJsonPrimitive("value").getAsInt();
                }

                // The progress is kept only for statistics that name a class for it.
                if (object.has("progress") && stat.elementType != null) {
                    try {
                        JsonSerializable progress = (JsonSerializable)stat.elementType.newInstance();
                        progress.read(object.get("progress"));
                        entry.progress = progress;
                    } catch (Throwable t) {
                        logger.warn("Bad stat progress in " + this.file, t);
                    }
                }
            }

            result.put(stat, entry);
        }

        return result;
    }

    public static String serialize(Map stats) {
        JsonObject root = new JsonObject();
        Iterator iterator = stats.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry pair = (Map.Entry)iterator.next();
            StatEntry entry = (StatEntry)pair.getValue();
            String name = ((RegistryEntry3)pair.getKey()).name;

            if (entry.progress != null) {
                JsonObject object = new JsonObject();
                object.addProperty("value", Integer.valueOf(entry.value));
                object.add("progress", entry.progress.write());
                root.add(name, object);
            } else {
                root.addProperty(name, Integer.valueOf(entry.value));
            }
        }

        return root.toString();
    }

    public final void markAllDirty() {
        this.changed.addAll(this.statData.keySet());
    }

    /**
     * Sends what changed, at most every 300 ticks unless an achievement changed meanwhile.
     */
    public final void sendStats(ServerPlayer player) {
        int tick = this.server.tickCount;
        HashMap values = Maps.newHashMap();

        if (this.dirty || tick - this.lastSent > 300) {
            this.lastSent = tick;
            HashSet sent = Sets.newHashSet(this.changed);
            this.changed.clear();
            this.dirty = false;
            Iterator iterator = sent.iterator();

            while (iterator.hasNext()) {
                RegistryEntry3 stat = (RegistryEntry3)iterator.next();
                values.put(stat, Integer.valueOf(this.readStat(stat)));
            }
        }

        player.netHandler.sendPacket(new KeyIntMap(values));
    }

    public final void sendAchievements(ServerPlayer player) {
        HashMap values = Maps.newHashMap();
        Iterator iterator = ((List)ItemRegistry.ITEM_LIST).iterator();

        while (iterator.hasNext()) {
            Milestone achievement = (Milestone)iterator.next();

            if (this.hasAchievement(achievement)) {
                values.put(achievement, Integer.valueOf(this.readStat(achievement)));
                this.changed.remove(achievement);
            }
        }

        player.netHandler.sendPacket(new KeyIntMap(values));
    }
}
