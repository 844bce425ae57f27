package unnamed;

import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.nio.file.WatchKey;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The plugin folder screen learns of files added anywhere below the folder it watches. */
public class DirectoryWatcherTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void fileAddedInSubfolderIsReported() throws Exception {
        File root = folder.newFolder("plugins");
        File sub = new File(root, "nested");
        sub.mkdir();

        DirectoryWatcher watcher = new DirectoryWatcher(root.toPath());
        new File(sub, "plugin.jar").createNewFile();

        WatchKey key = watcher.watchService.poll(10, TimeUnit.SECONDS);
        assertNotNull(key);
    }
}
