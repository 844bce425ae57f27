package unnamed;

import com.google.common.collect.Sets;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * A resource pack packed in a zip file. The archive is opened on first use and kept open.
 */
public final class FilePack extends ResourcePack
{
	private ZipFile zipFile;

	public FilePack(File file) {
		super(file);
	}

	private ZipFile getZipFile() throws IOException {
		if (this.zipFile == null) {
			this.zipFile = new ZipFile(this.root);
		}
		return this.zipFile;
	}

	@Override
	public final InputStream openStream(String named) {
		try {
			ZipFile zip = this.getZipFile();
			ZipEntry entry = zip.getEntry(named);
			if (entry == null) {
				throw new FileNotFoundException(named);
			}
			return zip.getInputStream(entry);
		} catch (IOException e) {
			// As in the folder pack, the caller gets the IOException itself.
			throw sneakyThrow(e);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
	{
		throw (T) t;
	}

	@Override
	public final boolean hasEntry(String named) {
		try {
			return this.getZipFile().getEntry(named) != null;
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * The names of the directories directly under the assets directory of the archive.
	 */
	@Override
	public final Set getEntries() {
		HashSet set = Sets.newHashSet();
		ZipFile zip;
		try {
			zip = this.getZipFile();
		} catch (IOException e) {
			return set;
		}
		String assets = new File(ConstantStrings.strings[782]).getName();
		Enumeration<? extends ZipEntry> entries = zip.entries();
		while (entries.hasMoreElements()) {
			String[] parts = entries.nextElement().getName().split("/");
			if (parts.length >= 3 && parts[0].equals(assets)) {
				String n = parts[1];
				// Names containing uppercase letters are logged and left out of the set.
				if (!n.equals(n.toLowerCase())) {
					this.logWarning(n);
				} else {
					set.add(n);
				}
			}
		}
		return set;
	}
}
