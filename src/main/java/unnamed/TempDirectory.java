/*
 * Creates a uniquely named directory under a base path taken from a system property, and deletes
 * it along with its direct entries in finalize. The constructor makes the base, then tries names
 * built from the prefix, the creation time and a rising attempt number until mkdir succeeds.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public final class TempDirectory extends TempFolderLocator {

    private LoggerProvider cache;
    /**
     * The base path comes from a system property, with a string-table default when the property is
     * unset.
     */
    private File baseDir = new File(System.getProperty(StringTable2.stringTable[727], StringTable2.stringTable[728]));
    private TimedTaskRunner listener;
    private AudioLineOutput2 stats;
    private StateChangeHandler options;
    private File tempDir;

    @Override
    public final void finalize() {
        File[] files = this.tempDir.listFiles();
        for(int i = 0; i < files.length; ++i) files[i].delete();
        this.tempDir.delete();
    }

    public TempDirectory(String prefix) throws IOException {
        this.baseDir.mkdirs();
        // mkdirs returns false both on failure and when the path already exists, so isDirectory
        // checks the outcome either way.
        if(!this.baseDir.isDirectory()) throw new IOException(StringTable2.stringTable[729] + this.baseDir);
        else {
            long timestamp = System.currentTimeMillis();

            File dir;
            // try numbered names until one can be created; an existing one is skipped
            for(int attempt = 0; !(dir = new File(this.baseDir, prefix + StringTable2.stringTable[118] + timestamp + StringTable2.stringTable[118] + attempt)).mkdir(); ++attempt) if(!dir.exists()) throw new IOException(StringTable2.stringTable[729] + dir);

            this.tempDir = dir;
            this.tempDir.deleteOnExit();
        }
    }
}
