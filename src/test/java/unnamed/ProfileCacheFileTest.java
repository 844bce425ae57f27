package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.common.base.Charsets;
import com.google.common.io.Files;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.UUID;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: the server's profile cache (ProfileCache2) keeps the names it learns in its file, and starts from a file cut short. */
public class ProfileCacheFileTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aRenamedPlayerIsSavedUnderHisNewName() throws Exception {
        File file = this.folder.newFile();
        ProfileCache2 cache = new ProfileCache2(null, file);
        UUID id = UUID.randomUUID();
        cache.cacheProfile(new GameProfile(id, "Alex"), null);
        cache.cacheProfile(new GameProfile(id, "Steve"), null);
        cache.getProfile("Steve"); // writes the file

        assertEquals(id, new ProfileCache2(null, file).getCachedProfile("Steve").getId());
    }

    @Test
    public void aFileCutShortStartsAnEmptyCache() throws Exception {
        File file = this.folder.newFile();
        Files.write("[{\"name\":\"Alex\",", file, Charsets.UTF_8);

        ProfileCache2 cache = new ProfileCache2(null, file);
        UUID id = UUID.randomUUID();
        cache.cacheProfile(new GameProfile(id, "Alex"), null);

        assertEquals(id, cache.getCachedProfile("Alex").getId());
    }
}
