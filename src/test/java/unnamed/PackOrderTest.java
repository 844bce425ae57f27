package unnamed;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: the chosen resource packs keep the order they were chosen in once the client has started. */
public class PackOrderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void chosenPacksKeepTheirOrderAfterStart() throws Exception {
        File packs = this.folder.newFolder();
        for (String name : new String[] {"packA", "packB"}) {
            new File(packs, name).mkdir();
            Files.write(new File(new File(packs, name), ApiStrings.strings[184]).toPath(), "{}".getBytes());
            ImageIO.write(new BufferedImage(1, 1, 2), "png", new File(new File(packs, name), ApiStrings.strings[185]));
        }
        GameClient client = new GameClient(320, 240, false, this.folder.getRoot(), this.folder.getRoot(), packs, null, null, null, false);
        client.settings = new GameOptions();
        client.settings.resourcePacks.addAll(Arrays.asList("packA", "packB"));
        client.settings.names = new String[] {"packA", "packB"};
        TypedJsonReader reader = SkinTextureLoader.getMetadataReader();
        client.chunkLoader = new ResourceManager(reader);
        client.languageManager = new ServiceRegistry(reader, client.settings.language);
        client.dataEntries = new FolderState(packs, this.folder.newFolder(), new ResourceLocator2(new HashMap()), reader, client.settings);
        BareOverlay.install();
        Field bus = Launcher.class.getDeclaredField("serviceRegistry");
        bus.setAccessible(true);
        bus.set(Launcher.getInstance(), Launcher.getInstance().eventBus);

        ShutdownRegistrar registrar = new ShutdownRegistrar(); // subscribes to the overlay's start
        BareOverlay.remove();

        registrar.onEvent(new EventType());

        List<String> chosen = new ArrayList<String>();
        for (Object entry : client.dataEntries.cache) {
            chosen.add(((FileResourceEntry) entry).getResourceName());
        }
        assertEquals(Arrays.asList("packA", "packB"), chosen);
    }
}
