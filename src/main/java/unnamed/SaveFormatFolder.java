/*
 * Manages named subfolders of one save directory. getSource reads a compressed tag file in a
 * folder, falling back to a second file, and builds an ImageListener from its nested compound.
 * getSourceNames probes five numbered names through getSource, and renameSource rewrites one
 * string inside the first file. removeSource deletes a folder's contents with up to five attempts
 * and then the folder itself. loadSource and isPlaying return false, and cleanup does nothing.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SaveFormatFolder implements SoundEngine
{
    private ResourceRegistry registry;
    private ResourceIndex resourceIndex;
    private LoaderConfig config;
    /**
     * Root folder; each source name is a subfolder of it.
     */
    public File saveDirectory;

    private LogContext context;
    private static Logger LOGGER = LogManager.getLogger();

    @Override
    public boolean loadSource(String name, TextSink sink) {
        return false;
    }

    @Override
    public boolean isPlaying(String name) {
        return false;
    }

    @Override
    public final ImageListener getSource(String name) {
        File dir;
        if(!(dir = new File(this.saveDirectory, name)).exists()) {
            return null;
        } else {
            File file;
            // The first file is tried first; if it is missing or fails to read, the error is
            // logged and the second file is tried.
            if((file = new File(dir, StringTable2.table[608])).exists()) {
                try {
                    NbtCompound data;
                    // Reads the compressed root and uses its nested compound as the source's data.
                    data = CompressedTagIO.readCompressed(new FileInputStream(file)).getCompound(StringTable2.table[609]);
                    return new ImageListener(data);
                } catch (Exception e) {
                    LOGGER.error(StringTable2.table[610] + file, e);
                }
            }

            if((file = new File(dir, StringTable2.table[611])).exists()) {
                try {
                    NbtCompound data;
                    data = CompressedTagIO.readCompressed(new FileInputStream(file)).getCompound(StringTable2.table[609]);
                    return new ImageListener(data);
                } catch (Exception e) {
                    LOGGER.error(StringTable2.table[610] + file, e);
                }
            }

            // Returns null when neither file exists or both fail to read.
            return null;
        }
    }

    @Override
    public ImageCache createSource(String name, boolean flag) {
        return new ResourceCacheStore(this.saveDirectory, name, flag);
    }

    @Override
    public List getSourceNames() throws ConfigException {
        ArrayList list = new ArrayList();

        // Probes exactly five names, the table prefix plus 1 to 5; absent ones are skipped, so the
        // list may be shorter or empty.
        for(int i = 0; i < 5; ++i) {
            String name = StringTable2.table[84] + (i + 1);
            ImageListener source;
            if((source = this.getSource(name)) != null) {
                list.add(new FileEntry(name, StringTable2.table[29], source.getDuration(), source.getStartTime(), source.getMode(), false, source.isHardcore(), ImageListener.isHasAlpha(source)));
            }
        }

        return list;
    }

    @Override
    public final boolean hasSource(String name) {
        // Unlike getSource, which accepts any existing path, this is true only for a directory.
        File dir = new File(this.saveDirectory, name);
        return dir.isDirectory();
    }

    @Override
    public final void renameSource(String name, String newName) {
        File dir;
        if((dir = new File(this.saveDirectory, name)).exists()) {
            File file;
            // Only the first file is rewritten; if it is absent the call does nothing, and read or
            // write errors are printed rather than thrown.
            if((file = new File(dir, StringTable2.table[608])).exists()) {
                try {
                    NbtCompound root;
                    NbtCompound data;
                    (data = (root = CompressedTagIO.readCompressed(new FileInputStream(file))).getCompound(StringTable2.table[609])).putString(StringTable2.strings[612], newName);
                    // Writes the whole root back over the same file, so every other tag is kept.
                    CompressedTagIO.writeCompressed(root, new FileOutputStream(file));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    public void cleanup() {
    }

    @Override
    public final boolean removeSource(String name) {
        File dir;
        // A missing folder counts as already removed.
        if(!(dir = new File(this.saveDirectory, name)).exists()) {
            return true;
        } else {
            LOGGER.info(StringTable2.table[614] + name);

            // Makes up to five attempts and stops at the first full success, pausing 500 ms after
            // each failed attempt except the last.
            for(int attempt = 1; attempt <= 5; ++attempt) {
                LOGGER.info(StringTable2.table[615] + attempt + StringTable2.table[308]);
                if(deleteRecursive(dir.listFiles())) {
                    break;
                }

                LOGGER.warn(StringTable2.table[616]);
                if(attempt < 5) {
                    try {
                        Thread.sleep(500L);
                    } catch (InterruptedException e) {
                    }
                }
            }

            // The result comes from deleting the folder itself, which fails if contents remain
            // after all attempts.
            return dir.delete();
        }
    }

    public SaveFormatFolder(File directory) {
        // Creates the root and any missing parent folders.
        if(!directory.exists()) {
            directory.mkdirs();
        }

        this.saveDirectory = directory;
    }

    /**
     * Deletes depth first, removing a directory's contents before the directory itself. It returns
     * false at the first entry that cannot be removed; an empty array returns true.
     */
    private static boolean deleteRecursive(File[] files) {
        for(int i = 0; i < files.length; ++i) {
            File file = files[i];
            LOGGER.debug(StringTable2.table[617] + file);
            if(file.isDirectory() && !deleteRecursive(file.listFiles())) {
                LOGGER.warn(StringTable2.table[618] + file);
                return false;
            }

            if(!file.delete()) {
                LOGGER.warn(StringTable2.table[619] + file);
                return false;
            }
        }

        return true;
    }
}
