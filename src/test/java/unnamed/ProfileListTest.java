package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job: the profile list (FileListScreen) lists each profile file once, and a row's delete icon
 * deletes the file ProfileStore keeps that profile in.
 */
public class ProfileListTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aProfileIsListedOnceAndItsDeleteIconDeletesItsFile() throws Exception {
        GameClient client = new GameClient(1280, 720, false, folder.getRoot(), folder.getRoot(), folder.getRoot(), null, new AuthSession("Alice", "0", "0", "0"), "v", false);
        client.blockPos = new SoundHandler(null, null);
        // The overlay's main object without its fonts, which need a GL context.
        Class<?> unsafe = Class.forName("sun.misc.Unsafe");
        Field theUnsafe = unsafe.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Launcher launcher = (Launcher) unsafe.getMethod("allocateInstance", Class.class).invoke(theUnsafe.get(null), Launcher.class);
        Field field = Launcher.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, launcher);
        field = Launcher.class.getDeclaredField("screenTitle");
        field.setAccessible(true);
        field.set(launcher, new ArrayList<JsonUtils>());
        launcher.profileName = "Alice";
        launcher.selectedEntry = new JsonUtils(StringTable2.strings[760], true);
        launcher.screenTitle.add(launcher.selectedEntry);
        ProfileStore.getFile(launcher.selectedEntry.asString()).createNewFile();
        ProfileStore.getFile("Work").createNewFile();

        Set<Thread> before = Thread.getAllStackTraces().keySet();
        FileListScreen list = new FileListScreen(1.0F, 0, 0, 370, 100);
        for (Thread reader : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(reader)) {
                reader.join();
            }
        }
        assertEquals(2, list.entries.size());

        ListEntryButton work = list.entries.get(1);
        work.setBounds(0, 0, 370, 18);
        work.mouseClicked(360, 9, 0);

        assertFalse(ProfileStore.getFile("Work").exists());
        assertEquals(1, list.entries.size());
        Field instance = Launcher.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
