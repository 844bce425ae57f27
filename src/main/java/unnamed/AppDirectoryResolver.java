package unnamed;

import java.io.File;

/**
 * Finds the folders the client keeps its own files in: each is a folder of the given name in the
 * game directory.
 */
public final class AppDirectoryResolver {
    /**
     * The folder of that name in the game directory; with create set, it is made when missing
     * (readers pass false and only look, writers pass true).
     */
    public static File getAppDirectory(String name, boolean create) {
        File folder = new File(GameClient.getInstance().gameDir, name);
        if (create && !folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }
}
