/*
 * Holds one saved world's listing data, such as file name, display name, last-played time, game
 * type and flags, and sorts entries newest first with ties broken by file name.
 */
package unnamed;

public class FileEntry
	implements Comparable
{
	public FacingDirection gameType;
	private SaveData saveData;
	public boolean hardcore;
	private SaveFormat saveFormat;
	public boolean requiresConversion;
	private long sizeOnDisk;
	private SaveLoader saveLoader;
	public boolean cheatsEnabled;
	public long lastPlayed;
	public String displayName;
	public String fileName;

	public FileEntry(String fileName, String s, long l, long l1, FacingDirection cDirectory, boolean flag1, boolean flag2, boolean flag3)
	{
		this.fileName = fileName;

		displayName = s;
		lastPlayed = l;

		gameType = cDirectory;

		requiresConversion = flag1;

		hardcore = flag2;

		cheatsEnabled = flag3;
	}

	@Override
	public int compareTo(Object obj)
	{
		FileEntry cfile = (FileEntry)obj;
		FileEntry FileEntry1 = this;
		// The time comparison is reversed so later entries come first: an entry played at 200
		// against one at 100 returns -1.
		if (lastPlayed < cfile.lastPlayed) return 1;
		if (FileEntry1.lastPlayed > cfile.lastPlayed) {
			return -1;
		}
		// Equal times fall back to file-name order, so entries played at the same moment still
		// sort the same way every time.
		return FileEntry1.fileName.compareTo(cfile.fileName);
	}
}
