/*
 * Stores a level compound and per-player compounds as compressed tag files under a base directory
 * that the constructor creates. The constructor also writes a session stamp to a file, and
 * clearCache reads it back and throws if another instance has since written a different stamp.
 * requestImage and setListener write the level compound to a temporary file and rotate it into
 * place. The previous current file becomes the backup, and getListener reads the current file
 * first and falls back to the backup. process writes each player's compound by UUID, resolve reads
 * it back into the player, and names lists the stored player names.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ResourceCacheStore implements ImageCache, SessionListener {

	@Override
	public void requestImage(final ImageListener par1, final NbtCompound par2) {
		// The compound from writeToNbt is nested under a single key in an outer compound, and
		// getListener unwraps it with that same key.
		final NbtCompound nbttagcompound2 = par1.writeToNbt(par2);
		NbtCompound nbttagcompound3;
		(nbttagcompound3 = new NbtCompound()).put(LocalizedStrings.strings[609], nbttagcompound2);
		try {
			// By the rotation below, file2 is the temporary file, file4 is the current file that
			// getListener reads first, and file3 is the backup.
			final File file2 = new File(this.baseDir, LangKeys.stringTable[366]);
			final File file3 = new File(this.baseDir, LocalizedStrings.strings[611]);
			final File file4 = new File(this.baseDir, LocalizedStrings.strings[608]);
			// write the new file, then the current one becomes the backup and the new one the current
			CompressedTagIO.writeCompressed(nbttagcompound3, new FileOutputStream(file2));
			if (file3.exists()) {
				file3.delete();
			}
			file4.renameTo(file3);
			// renameTo reports failure by returning false rather than throwing, so anything still
			// at the current name is deleted before the temporary file is moved there.
			if (file4.exists()) {
				file4.delete();
			}
			file2.renameTo(file4);
			if (file2.exists()) {
				file2.delete();
			}
		}
		catch (Exception ex) {
			// Write or rotation failures are only printed, and the caller cannot tell that the
			// save did not happen.
			ex.printStackTrace();
		}
	}

	@Override
	public final void setListener(final ImageListener par1) {
		final NbtCompound nbttagcompound2 = par1.createTag();
		NbtCompound nbttagcompound3;
		(nbttagcompound3 = new NbtCompound()).put(LocalizedStrings.strings[609], nbttagcompound2);
		try {
			final File file2 = new File(this.baseDir, LangKeys.stringTable[366]);
			final File file3 = new File(this.baseDir, LocalizedStrings.strings[611]);
			final File file4 = new File(this.baseDir, LocalizedStrings.strings[608]);
			// Same rotation as requestImage, but the stored state comes from createTag() with no
			// extra compound merged in.
			CompressedTagIO.writeCompressed(nbttagcompound3, new FileOutputStream(file2));
			if (file3.exists()) {
				file3.delete();
			}
			file4.renameTo(file3);
			if (file4.exists()) {
				file4.delete();
			}
			file2.renameTo(file4);
			if (file2.exists()) {
				file2.delete();
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public Listener4 loadImage(final WorldProvider par1WorldProvider) {
		throw new RuntimeException(LangKeys.stringTable[365]);
	}

	@Override
	public final NbtCompound resolve(final AbstractPlayer par1) {
		NbtCompound nbttagcompound2 = null;
		try {
			File file2;
			if ((file2 = new File(this.dataDir, String.valueOf(par1.uuid.toString()) + LangKeys.stringTable[368])).exists() && file2.isFile()) {
				nbttagcompound2 = CompressedTagIO.readCompressed(new FileInputStream(file2));
			}
		}
		catch (Exception ex) {
			ResourceCacheStore.logger.warn(String.valueOf(LangKeys.stringTable[370]) + par1.getName());
		}
		if (nbttagcompound2 != null) {
			par1.readFromNBT(nbttagcompound2);
		}
		return nbttagcompound2;
	}

	@Override
	public void flush() {
	}

	@Override
	public final File getFileFor(final String par1Str) {
		// Uses the same file suffix as the per-player files, but places the file in entryDir
		// instead of dataDir.
		return new File(this.entryDir, String.valueOf(par1Str) + LangKeys.stringTable[368]);
	}

	@Override
	public final SessionListener getLoader() {
		return this;
	}

	@Override
	public final void process(final AbstractPlayer par1) {
		try {
			final NbtCompound nbttagcompound2 = new NbtCompound();
			par1.writeToNBT(nbttagcompound2);
			final File file2 = new File(this.dataDir, String.valueOf(par1.uuid.toString()) + LangKeys.stringTable[367]);
			final File file3 = new File(this.dataDir, String.valueOf(par1.uuid.toString()) + LangKeys.stringTable[368]);
			CompressedTagIO.writeCompressed(nbttagcompound2, new FileOutputStream(file2));
			if (file3.exists()) {
				file3.delete();
			}
			file2.renameTo(file3);
		}
		catch (Exception ex) {
			ResourceCacheStore.logger.warn(String.valueOf(LangKeys.stringTable[369]) + par1.getName());
		}
	}

	@Override
	public final void clearCache() {
		try {
			try {
				final File file1 = new File(this.baseDir, LangKeys.stringTable[362]);
				final DataInputStream dataoutputstream2 = new DataInputStream(new FileInputStream(file1));
				try {
					if (dataoutputstream2.readLong() != this.checksum) {
						throw new SetupException(LangKeys.stringTable[364]);
					}
				}
				finally {
					dataoutputstream2.close();
				}
			}
			catch (IOException ex) {
				throw new SetupException(LangKeys.stringTable[363]);
			}
		}
		catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public final File getCacheDir() {
		return this.baseDir;
	}

	@Override
	public final ImageListener getListener() {
		File file3;
		if ((file3 = new File(this.baseDir, LocalizedStrings.strings[608])).exists()) {
			try {
				final NbtCompound nbttagcompound5 = CompressedTagIO.readCompressed(new FileInputStream(file3));
				final NbtCompound nbttagcompound4 = nbttagcompound5.getCompound(LocalizedStrings.strings[609]);
				return new ImageListener(nbttagcompound4);
			}
			catch (Exception ex2) {
				ex2.printStackTrace();
			}
		}
		// fall back to the second file when the first is missing or unreadable
		File file2;
		if ((file2 = new File(this.baseDir, LocalizedStrings.strings[611])).exists()) {
			try {
				final NbtCompound nbttagcompound5 = CompressedTagIO.readCompressed(new FileInputStream(file2));
				final NbtCompound nbttagcompound4 = nbttagcompound5.getCompound(LocalizedStrings.strings[609]);
				return new ImageListener(nbttagcompound4);
			}
			catch (Exception ex2) {
				ex2.printStackTrace();
			}
		}
		return null;
	}

	@Override
	public final String getBaseUrl() {
		return this.name;
	}

	/**
	 * baseDir is par1/par2. entryDir is always created, but dataDir is created only when par3 is
	 * true.
	 */
	public ResourceCacheStore(final File par1, final String par2, final boolean par3) {
		// The stamp is recorded here and written to the stamp file below. A later instance on the
		// same directory overwrites it, which makes this instance's clearCache throw.
		this.checksum = ClientCacheWorker.getSystemTime();
		this.baseDir = new File(par1, par2);
		this.baseDir.mkdirs();
		this.dataDir = new File(this.baseDir, LangKeys.stringTable[361]);
		this.entryDir = new File(this.baseDir, FallbackStrings.stringTable[327]);
		this.entryDir.mkdirs();
		this.name = par2;
		if (par3) {
			this.dataDir.mkdirs();
		}
		try {
			final File file4 = new File(this.baseDir, LangKeys.stringTable[362]);
			final DataOutputStream dataoutputstream3 = new DataOutputStream(new FileOutputStream(file4));
			try {
				dataoutputstream3.writeLong(this.checksum);
			}
			finally {
				dataoutputstream3.close();
			}
		}
		catch (IOException ex) {
			ex.printStackTrace();
			// A stamp that cannot be written aborts construction.
			throw new RuntimeException(LangKeys.stringTable[363]);
		}
	}

	@Override
	public final String[] names() {
		// Names that end with the player-file suffix lose their last four characters, so a
		// 40-character name becomes 36 characters. Other names are returned unchanged.
		final String[] astring1 = this.dataDir.list();
		for (int i = 0; i < astring1.length; ++i) {
			if (astring1[i].endsWith(LangKeys.stringTable[368])) {
				astring1[i] = astring1[i].substring(0, astring1[i].length() - 4);
			}
		}
		return astring1;
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call site, and the cast is erased, so checked
		// throwables propagate without being declared or wrapped. The RuntimeException return type
		// lets callers write throw rethrow(...).
		throw (T) thrown;
	}

	private File entryDir;
	private FormattedException3 config;
	private File dataDir;
	private GiantEntity indexCache;
	private IndexEntry lastIndex;
	private static Logger logger;
	/**
	 * The session stamp compared by clearCache.
	 */
	private long checksum;
	public File baseDir;
	private String name;
	static {
		ResourceCacheStore.logger = LogManager.getLogger();
	}
}
