/*
 * Plain holder with a public version string and a public long timestamp.
 */
package unnamed;

public final class FileEntry2 {
	public String version;
	private PlayerChunk payload;
	public long timestamp;
}
