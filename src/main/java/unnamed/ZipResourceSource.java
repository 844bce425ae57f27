/*
 * Serves resources from one zip file that is opened lazily by the first exists2 or openStream call
 * and then kept open. Both methods normalize the requested path with TextUtil.normalize before
 * looking up the entry. Failures are reported as false or null rather than thrown. refresh closes
 * the zip so that the next access reopens it from disk.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ZipResourceSource implements ResourcePack2 {

    public ZipResourceSource(File file)
    {
        this.file = file;
        zipFile = null;
    }

    @Override
    public final boolean exists2(String path)
    {
        try
        {
            // The opened ZipFile is shared with openStream and stays open until refresh.
            if(zipFile == null)
            {
                zipFile = new ZipFile(file);
            }
            String path1 = TextUtil.normalize(path, LocalizedStrings.strings[145]);
            ZipEntry zipEntry = zipFile.getEntry(path1);
            if(zipEntry != null)
            {
                return true;
            }
        }
        catch(IOException ioexception)
        {
        }
        // An open failure or IOException ends here too, indistinguishable from a missing entry.
        return false;
    }

    @Override
    public final InputStream openStream(String path)
    {
        try
        {
            if(zipFile == null)
            {
                zipFile = new ZipFile(file);
            }
            String path1 = TextUtil.normalize(path, LocalizedStrings.strings[145]);
            ZipEntry zipEntry = zipFile.getEntry(path1);
            if(zipEntry == null)
            {
                // A missing entry and any exception both return null, so callers cannot tell them
                // apart.
                return null;
            } else
            {
                return zipFile.getInputStream(zipEntry);
            }
        }
        catch(Exception exception)
        {
            return null;
        }
    }

    @Override
    public final String getName()
    {
        // Gives only the last path component, without directories.
        return file.getName();
    }

    @Override
    public final void refresh()
    {
        if(zipFile != null)
        {
            try
            {
                zipFile.close();
            }
            catch(Exception exception)
            {
            }
            // Cleared even when close throws, so the next lookup always reopens the file.
            zipFile = null;
        }
    }

    private ResourceLoader2 loader;
    private ZipFile zipFile;
    private File file;
    private ClusterGenerator generator;
    private EnumOrdinalMap ordinals;
    private ResourceFileLister lister;
    private SpriteBatch batch;
    private EntryPair pair;
    private MergingStream merger;
}
