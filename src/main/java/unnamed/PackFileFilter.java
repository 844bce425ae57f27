/*
 * Accepts a regular file whose name ends with a fixed suffix, or a directory that holds a fixed
 * regular file; it rejects every other path.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class PackFileFilter implements FileFilter
{

	  @Override
	  public final boolean accept(File pathname) {
	        boolean isFile = pathname.isFile() && pathname.getName().endsWith(LiteralStrings.literals[823]);
	        boolean isDir = pathname.isDirectory() && (new File(pathname, ApiStrings.strings[184])).isFile();
	        return isFile || isDir;
	    }
}
