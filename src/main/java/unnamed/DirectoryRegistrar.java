package unnamed;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.attribute.BasicFileAttributes;

/**
 * Walks a folder tree for a DirectoryWatcher and registers every folder in it with the watcher's
 * service, so that files made, removed or changed anywhere below are reported.
 */
public final class DirectoryRegistrar extends SimpleFileVisitor<Path> {
    private final DirectoryWatcher watcher;

    public DirectoryRegistrar(DirectoryWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
        dir.register(this.watcher.watchService, StandardWatchEventKinds.ENTRY_CREATE, StandardWatchEventKinds.ENTRY_DELETE, StandardWatchEventKinds.ENTRY_MODIFY);
        return FileVisitResult.CONTINUE;
    }
}
