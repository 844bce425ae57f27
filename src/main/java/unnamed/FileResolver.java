package unnamed;

import java.io.File;

/**
 * Finds the file a resource pack reads from: its folder, or its zip file.
 */
public final class FileResolver {

	public static File getFile(ResourcePack pack) {
		return pack.root;
	}
}
