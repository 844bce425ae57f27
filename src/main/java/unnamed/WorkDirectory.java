package unnamed;

import java.io.File;
import java.io.IOException;

public final class WorkDirectory extends TempFolderLocator
{
    //* MEMBER VARIABLES
    private File directory;
    private ImageColorFixer colorFixer;
    
    /*========================== START OF CLASS CODE ==========================*/

    public WorkDirectory() throws IOException
    {
        super(null);
        
        // Directory comes from a system property, with a fallback default
        final String hArgStr3 = StringTable2.strings[728];
        this.directory = new File(System.getProperty(StringTable2.strings[727], hArgStr3));

        // The mkdirs result is ignored; the isDirectory check below catches both a failed create
        // and a plain file already at that path.
        this.directory.mkdirs();
        
        if (!this.directory.isDirectory())
        {
            throw new IOException(StringTable2.strings[729] + this.directory);
        }
    }
    
}
