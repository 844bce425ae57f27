/*
 * Sets up a file-system watch service and walks the given directory tree with a DirectoryRegistrar
 * that holds this watcher, so each visited entry is passed to it.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.WatchService;

public final class DirectoryWatcher {
    private NamedResource listener;
    private ConstantKeys constantKeys;
    private JsonFileStore tracker;
    private ScrollableList3 registry;
    public WatchService watchService;

    public DirectoryWatcher(Path directory) {
        try {
            this.watchService = FileSystems.getDefault().newWatchService();
            Files.walkFileTree(directory, new DirectoryRegistrar(this));
            return;
        }
        catch (IOException exception) {
            GameBootstrap system;
            // Failures are logged, not thrown: watchService stays null if creation failed.
            Launcher.getInstance().logger.error(CommonStrings.literals[333], exception);
            return;
        }
    }
}
