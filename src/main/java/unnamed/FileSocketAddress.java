/*
 * InetSocketAddress built on port 0 with the wildcard address, which also keeps the canonical path
 * of a file and includes it in its text form.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;

public class FileSocketAddress extends InetSocketAddress
{
    @Override
    public String toString()
    {
        return this.getClass().getName() + StringConstants.stringTable[320] +
               this.getHostName() + StringConstants.stringTable[321] +
               this.getPort() + StringConstants.stringTable[322] +
               this.filePath + StringTable2.stringTable[2];
    }

    public FileSocketAddress(final File file) throws IOException
    {
        // Forwards a second int that the private constructor never reads.
        this(file, 0);
    }

    private FileSocketAddress (final File file, final int i) throws IOException
    {
        super(0);
        // getCanonicalPath can throw IOException, and both constructors pass it on.
        this.filePath = file.getCanonicalPath();
    }


    public String filePath;
}
