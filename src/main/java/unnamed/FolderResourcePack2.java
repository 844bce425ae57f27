/*
 * Serves resource-pack files from a directory on disk. openStream opens a buffered stream for a
 * path relative to the root, and hasEntry tests whether that path is a regular file. getEntries
 * lists the subfolders of one fixed child folder of the root. Names with uppercase letters are
 * passed to logWarning and left out of the set.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.io.filefilter.DirectoryFileFilter;

public final class FolderResourcePack2 extends ResourcePack
{

	private CactusBlock nameIndex;

	private ThreadContextMap domainIndex;

	private SwitchMapHolder2 lockFile;

	private DisplayModeComparator reader;


	@Override
	public final InputStream openStream(String named) {
		try {
			return new BufferedInputStream(new FileInputStream(new File(root, named)));
		} catch (FileNotFoundException e) {

			// sneakyThrow rethrows the checked FileNotFoundException unchanged without declaring
			// it; the throw keyword is only there for the compiler, since the call never returns.
			throw sneakyThrow(e);
		}
	}

	public FolderResourcePack2(File root) {
		super(root);

	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
	{
		throw (T) t;
	}

	@Override
	public final Set getEntries() {
		HashSet set = Sets.newHashSet();

		File folder;
		if((folder = new File(root, ConstantStrings.strings[782])).isDirectory()) {
			File[] cntr = folder.listFiles((FileFilter)DirectoryFileFilter.DIRECTORY);
			for (File item : cntr) {
				String n = folder.toURI().relativize(item.toURI()).getPath();
				if(!n.equals(n.toLowerCase())) {
					this.logWarning(n);
				} else {
					// A directory's relative URI path ends with a slash, so "abc/" is stored as
					// "abc".
					set.add(n.substring(0, n.length()- 1));
				}
			}
		}

		return set;
	}

	@Override
	public final boolean hasEntry(String named) {
		return new File(this.root, named).isFile();
	}
}
