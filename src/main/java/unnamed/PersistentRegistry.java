/*
 * A name-indexed registry of MapBase entries, kept both in a map and in a list. load returns a
 * cached entry, or builds one through its String constructor and fills it from a compressed NBT
 * file. save writes the entry back in the same wrapped layout. nextId keeps a short counter for
 * each name; the constructor reads these counters from an id file, and each call rewrites that
 * file. With no locator everything stays in memory, and file errors are printed rather than
 * thrown.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PersistentRegistry {

    private ImageCache fileLocator;
    private Map entries;
    public List loadedEntries;
    private ShaderUniform2 rootFile;
    private EntryWriter writer;
    private RegionCursor cursor;
    private SampleBuffer sampleBuffer;
    private TaskQueue taskQueue;
    private OutlineStyle outlineStyle;
    private Map idCounts;

    /**
     * A null entry is refused before anything changes. An earlier entry under the same name is
     * removed from both the map and the list, so the two stay in step.
     */
    public final void register(String str_0_, MapBase identifiable) {
        if(identifiable == null)
            throw new RuntimeException(AttributeStrings.strings[523]);
        
        if(entries.containsKey(str_0_)) {
            MapBase old = (MapBase) entries.remove(str_0_);
            loadedEntries.remove(old);
        }

        entries.put(str_0_, identifiable);
        loadedEntries.add(identifiable);
    }

    /**
     * Returns the cached entry if there is one. Otherwise it returns null when there is no
     * locator, no file, or reading fails.
     */
    @SuppressWarnings("rawtypes")
    public final MapBase load(Class class_, String key) {
        MapBase identifiable = (MapBase) entries.get(key);

        if(identifiable != null)
            return identifiable;

        if(fileLocator != null) {
            try {
                File f = fileLocator.getFileFor(key);
                if(f != null && f.exists()) {
                    try {
                        // The class needs a public constructor that takes the key as a String. A
                        // failure here is wrapped, then caught by the outer catch, printed, and
                        // turned into a null result.
                        identifiable = (MapBase) class_.getConstructor(new Class[]{String.class}).newInstance(new Object[]{key});
                    } catch(Exception e) {
                        throw new RuntimeException(AttributeStrings.strings[522]+class_.toString(), e);
                    }
                    FileInputStream fos = new FileInputStream(f);
                    NbtCompound tag;
                    try {
                        tag = CompressedTagIO.readCompressed(fos);
                    } finally {
                        fos.close();
                    }
                    // The entry's data sits inside a sub-compound under the same name that save
                    // wraps it in.
                    identifiable.readFromNbt(tag.getCompound(FallbackStrings.stringTable[327]));
                }
            } catch(Exception e) {
                e.printStackTrace();
                identifiable = null;
            }
        }

        // Only a successful load is cached, so a failed key is tried again on the next call.
        if(identifiable != null) {
            entries.put(key, identifiable);
            loadedEntries.add(identifiable);
        }
        return identifiable;
    }

    /**
     * The locator may be null. In that case loadIds leaves the counters empty and no file is ever
     * touched.
     */
    public PersistentRegistry(ImageCache locator) {
        entries = new HashMap();
        loadedEntries = new ArrayList();
        idCounts = new HashMap();
        fileLocator = locator;

        loadIds();
    }
    
    private void loadIds() {
        try {
            idCounts.clear();
            if(fileLocator == null) return;

            File idFile = fileLocator.getFileFor(AttributeStrings.strings[524]);
            if(idFile != null && idFile.exists()) {
                DataInputStream fos = new DataInputStream(new FileInputStream(idFile));
                NbtCompound tag;
                try {
                    tag = CompressedTagIO.readTag(fos, StreamLimiter.ZERO);
                } finally {
                    fos.close();
                }

                // Only short-valued tags become counters, and tags of other types are skipped. If
                // an error happens partway through, the counters read so far are kept.
                for(String key : (Set<String>) tag.keySet()) {
                    Tag2 entry = tag.getTag(key);
                    if(!(entry instanceof ShortTag2))
                        continue;
                    short id = ((ShortTag2) entry).value;
                    idCounts.put(key, id);
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first call for a name returns 0, and each later call returns one more. For example, a
     * stored 4 becomes 5 and 5 is returned. Because the counter is a Short, 32767 wraps around to
     * -32768.
     */
    public final int nextId(String name) {
        Short nextId = (Short) idCounts.get(name);
        if(nextId == null) nextId = 0;
        else nextId++;
        idCounts.put(name, nextId);

        if(fileLocator == null)
            return (int)nextId.shortValue();

        // The whole id file is rewritten with every counter on each call. If the write fails, the
        // counter in memory has still advanced and is returned.
        try {
            File idFile = fileLocator.getFileFor(AttributeStrings.strings[524]);
            if(idFile != null) {
                NbtCompound tag = new NbtCompound();
                for(String key : (Set<String>) idCounts.keySet()) {
                    Short s = (Short) idCounts.get(key);
                    tag.setShort(key, s.shortValue());
                }

                DataOutputStream fos = new DataOutputStream(new FileOutputStream(idFile));
                try {
                    CompressedTagIO.writeTag(tag, (DataOutput) fos);
                } finally {
                    fos.close();
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        return (int)nextId.shortValue();
    }
    
    /**
     * Overwrites the file chosen by entry.mapName. Without a locator, or when no file is returned,
     * nothing is written.
     */
    public final void save(MapBase entry) {
        if(fileLocator == null) return;
        
        try {
            File f = fileLocator.getFileFor(entry.mapName);
            if(f != null) {
                NbtCompound tag = new NbtCompound();
                entry.writeToNbt(tag);
                NbtCompound newTag = new NbtCompound();
                newTag.put(FallbackStrings.stringTable[327], tag);
                FileOutputStream fos = new FileOutputStream(f);
                try {
                    CompressedTagIO.writeCompressed(newTag, fos);
                } finally {
                    fos.close();
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        
    }
}
