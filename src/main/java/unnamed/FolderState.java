/*
 * Tracks the pack files found in a directory and which of them are selected. The constructor
 * creates the directory if needed, scans it with refreshEntries, and fills cache with the loaded
 * entries whose resource names match the option names, in option order. refreshEntries keeps entry
 * objects whose files are still listed, loads newly found plugin archives and closes entries whose
 * files are gone. handleName turns a URL into a file name and starts an asynchronous download into
 * cacheDirectory; busy is set while the fetch starts and is cleared by reset or setBusy.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class FolderState {
    public TypedJsonReader reader;
    private BoneLink bone;
    public List entries;
    private GlTextureUtil glTexture;
    public ResourceLoader loader;
    public File directory;
    private static FileFilter directoryFilter;
    public List cache;
    private ProgressListener progress;
    private boolean busy;
    public ResourceLoader activeLoader;
    private File cacheDirectory;

    /**
     * Static setter that takes the state explicitly and returns the loader it just stored.
     */
    public static ResourceLoader setActiveLoader(FolderState state, ResourceLoader loader) {
        state.activeLoader = loader;
        return loader;
    }

    public static boolean isBusy(FolderState state) {
        return state.busy;
    }

    // always clears the flag, whatever value is passed
    public static boolean setBusy(FolderState state, boolean busy) {
        state.busy = false;
        return false;
    }

    /**
     * Builds three request headers, two of them from the client config, makes MessageScreen3 the
     * active screen, and hands the download to HttpUtil with a ResourcePackLoader bound to this
     * state; the numeric argument is 52,428,800 (50 × 1024 × 1024).
     */
    private void fetch(String s, File file) {
        HashMap headers = Maps.newHashMap();

        MessageScreen3 screen = new MessageScreen3();
        headers.put(CommonStrings.literals[825], GameClient.getInstance().gameConfig.name);
        headers.put(CommonStrings.literals[826], GameClient.getInstance().gameConfig.uuid);
        headers.put(CommonStrings.literals[827], LocalizedStrings.strings[755]);
        busy = true;
        GameClient.getInstance().setActiveScreen(screen);
        GameClient client = GameClient.getInstance();
        HttpUtil.downloadAsync(file, s, new ResourcePackLoader(this), headers, 50 * 1024 * 1024, screen, client.connectionProxy);
    }

    public final void setCache(List list) {
        this.cache.clear();
        this.cache.addAll(list);
    }

    // The folder screens store the chosen entries under this name; cache holds the selection.
    public final void setSelectedEntries(List list) {
        this.setCache(list);
    }

    // The folder screens rebuild the entry list from disk under this name.
    public final void refresh() {
        this.refreshEntries();
    }

    public final void handleName(String url) {
        // Keeps the text after the last separator, cuts it at the first marker if one is present,
        // and returns without downloading unless the name ends with the required suffix.
        String name = url.substring(url.lastIndexOf(LocalizedStrings.strings[145]) + 1);
        if (name.contains(CommonStrings.literals[822]))
            name = name.substring(0, name.indexOf(CommonStrings.literals[822]));
        if (!name.endsWith(CommonStrings.literals[823])) {
            return;
        }
        // The regex replacement turns the name into the file name inside cacheDirectory.
        File file = new File(this.cacheDirectory, name.replaceAll(CommonStrings.literals[824], LocalizedStrings.strings[29]));
        // reset clears activeLoader and busy first; fetch then sets busy again for the new
        // download.
        this.reset();
        this.fetch(url, file);
    }

    public FolderState(File directory, File cacheDirectory, ResourceLoader loader, TypedJsonReader reader, GameOptions armor) {
        this.entries = Lists.newArrayList();
        this.cache = Lists.newArrayList();
        this.directory = directory;
        this.cacheDirectory = cacheDirectory;
        this.loader = loader;
        this.reader = reader;
        FolderState state = this;
        // A plain file occupying the path is deleted so that mkdirs can create the folder in its
        // place.
        if (!this.directory.isDirectory()) {
            state.directory.delete();
            state.directory.mkdirs();
        }
        this.refreshEntries();
        String[] names = armor.names;

        // Each option name adds the first entry with that resource name; a name with no match adds
        // nothing, and a repeated name adds the same entry again.
        for (String name : names) {
            Iterator iterator= this.entries.iterator();

            while(true) {
                if (!iterator.hasNext()) {
                    break;
                }

                FileResourceEntry entry = (FileResourceEntry)
                        iterator.next();
                if(entry.getResourceName().equals(name)) {
                    this.cache.add(entry);
                    break;
                }
            }
        }
    }

    public final void refreshEntries() {
        List entries = Lists.newArrayList();

        for(File file : (List<File>) this.listFiles()) {
            FileResourceEntry entry = new FileResourceEntry(this,
                    file, null);
            // contains and indexOf use FileResourceEntry equality, so a file already known reuses
            // its existing loaded entry instead of being loaded again.
            if(!this.entries.contains(entry)) {
                try {
                    // Only plugin archives are loaded and kept; a load failure leaves the file out
                    // of the new list.
                    if(PluginLoader.isPluginArchive(FileResourceEntry.getFile(entry))) {
                        entry.load();
                        entries.add(entry);
                    }
                } catch (Exception e) {
                    entries.remove(entry);
                }
            } else {
                int indexOf = this.entries.indexOf(entry);
                if(indexOf >= 0 && indexOf < this.entries.size()) {
                    entries.add(this.entries.get(indexOf));
                }
            }
        }

        // Entries carried over are removed from the old list first, so the loop below closes only
        // entries whose files are no longer listed.
        this.entries.removeAll(entries);

        for (Object resourceEntry : this.entries) {
            FileResourceEntry entry = (FileResourceEntry) resourceEntry;
            entry.close();
        }

        this.entries = entries;
    }

    private List listFiles() {
        // Returns an empty list when the directory is missing; otherwise only files accepted by
        // directoryFilter.
        return ((Boolean)directory.isDirectory())?Arrays.asList(directory.listFiles(directoryFilter)): Collections.emptyList();
    }

    public final void reset() {
        this.activeLoader = null;
        this.busy = false;
    }

    static {
        directoryFilter = new PackFileFilter();
    }
}
