/*
 * Maps chunk coordinates to region files, keeping each opened RegionFile in a static map keyed by
 * its path. Both stream getters resolve the file through getRegionFile and then address the chunk
 * by its local coordinates. getRegionFile and closeAll are static synchronized, so they share one
 * lock.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class RegionFileCache {

	private RoomPiece regionManager;
	private static Map regionFiles = new HashMap();

	public static DataInputStream getInputStream(
		final File folder, final int chunkX, final int chunkZ
	) {
		RegionFile regionFile = getRegionFile(folder, chunkX, chunkZ);
		// chunk position inside its 32x32 region
		return regionFile.getInputStream(chunkX & 31, chunkZ & 31);
	}

	public static DataOutputStream getOutputStream(
		final File folder, final int chunkX, final int chunkZ
	) {
		RegionFile regionFile = getRegionFile(folder, chunkX, chunkZ);
		// chunk position inside its 32x32 region
		return regionFile.getOutputStream(chunkX & 31, chunkZ & 31);
	}

    /**
     * Each region covers 32 chunks per axis, so for chunk (-1, 40) the shifts give region (-1, 1)
     * and the masks give local position (31, 8).
     */
    private static synchronized RegionFile getRegionFile(File folder, final int chunkX, final int chunkZ)
     {
		final File regionDir = new File(folder, StringTable2.strings[699]);
		final File regionPath =
			new File(
				regionDir, StringTable2.strings[700] + (chunkX >> 5) + StringTable2.strings[118] + (chunkZ >> 5) + StringTable2.strings[701]
			);
		RegionFile regionFile;
		if ((regionFile = (RegionFile) regionFiles.get(regionPath)) != null) {
			return regionFile;
		}
		// The subdirectory is created only when a new region file is about to be opened.
		if (!regionDir.exists()) {
			regionDir.mkdirs();
		}
		// all cached region files are closed once 256 are open
		if (RegionFileCache.regionFiles.size() >= 256) {
			closeAll();
		}
		final RegionFile created = new RegionFile(regionPath);
		regionFiles.put(regionPath, created);
		return created;
	}

	/**
	 * An IOException from one file is printed, and the loop moves on to the next file; clearing
	 * the map afterwards makes later lookups open fresh files.
	 */
	public static synchronized void closeAll() {
		for(RegionFile regionFile : (Collection<RegionFile>) regionFiles.values()) {
			try {
				if (regionFile != null) {
					regionFile.close();
				}
			} catch (IOException ioexception) {
				ioexception.printStackTrace();
			}
		}
		regionFiles.clear();
	}
}
