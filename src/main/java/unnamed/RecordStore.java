/*
 * Keeps a list of ConfigEntry records in a compressed NBT file under the game directory. On load,
 * entries built from the launcher's string settings go first, then entries read from the file.
 * Save writes back only entries that are not pending, and swap saves at once. Failures in load or
 * save are logged, not thrown.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class RecordStore {
    private static Logger logger = LogManager.getLogger();
    public List<ConfigEntry> entries;
    private DoorPlacer codec;
    private JsonNode storage;
    private GameClient paths;

    /**
     * The list is cleared first, so calling load again rebuilds it without duplicates.
     */
    public final void load() {
        try {
            this.entries.clear();
            File file;
            NbtCompound nbttagcompound1;
            // A null result returns before the settings entries are added, which leaves the list
            // empty.
            if ((nbttagcompound1 = CompressedTagIO.loadFromFile(file = new File(this.paths.gameDir, AttributeStrings.strings[721]), StreamLimiter.ZERO)) == null) {
                return;
            }

            // Type 10 selects a list of compound tags.
            NbtList nbttaglist = nbttagcompound1.getList(AttributeStrings.strings[722], 10);
            Launcher langmanager = Launcher.getInstance();
            ClientSettings clientsettings = langmanager.settings;

            // Settings entries come first, so file entries are offset by their count.
            for (String[] pair : clientsettings.stringEntries) {
                this.entries.add(new ConfigEntry(true, pair[0], pair[1]));
            }

            for (int i = 0; i < nbttaglist.size(); ++i) {
                NbtCompound nbttagcompound = nbttaglist.getCompound(i);
                this.entries.add(ConfigEntry.fromBundle(nbttagcompound));
            }
        } catch (Exception e) {
            logger.error(AttributeStrings.strings[723], e);
        }
    }

    /**
     * Works on a new store that is loaded fresh, not on this instance. The first entry with the
     * same name and value is matched, and the store is saved whether or not a match is found.
     */
    public static void remove(ConfigEntry entry) {
        RecordStore bookmarks = new RecordStore(GameClient.getInstance());
        bookmarks.load();
        int i = 0;

        while (i < bookmarks.size()) {
            ConfigEntry b;
            if (!(b = bookmarks.get(i)).name.equals(entry.name) || !b.value.equals(entry.value)) {
                ++i;
                continue;
            }

            // index already counts the entries taken from the settings
            bookmarks.entries.set(i, entry);
            break;
        }

        bookmarks.save();
    }

    public final ConfigEntry get(int i) {
        return this.entries.get(i);
    }

    public final int size() {
        return this.entries.size();
    }

    /**
     * Both indices must be in range, or get throws. Nothing changes if either entry is pending.
     */
    public final void swap(int i, int i1) {
        ConfigEntry other = this.get(i1);
        ConfigEntry entry;
        if (!(entry = this.get(i)).pending && !other.pending) {
            this.entries.set(i, other);
            this.entries.set(i1, entry);
            this.save();
        }
    }

    public RecordStore(GameClient minecraft) {
        // The list must exist before load runs, because load clears it.
        this.entries = new ArrayList<>();
        this.paths = minecraft;
        this.load();
    }

    public final void save() {
        try {
            NbtList nbttaglist = new NbtList();

            for (ConfigEntry entry : this.entries) {
                // Pending entries are left out of the file.
                if (!entry.pending) {
                    NbtCompound nbttagcompound = entry.toBundle();
                    nbttaglist.add(nbttagcompound);
                }
            }

            NbtCompound nbttagcompound1;
            (nbttagcompound1 = new NbtCompound()).put(AttributeStrings.strings[722], nbttaglist);
            // The file name is the same one that load reads.
            CompressedTagIO.saveToFile(nbttagcompound1, new File(this.paths.gameDir, AttributeStrings.strings[721]));
        } catch (Exception e) {
            logger.error(AttributeStrings.strings[724], e);
        }
    }
}
