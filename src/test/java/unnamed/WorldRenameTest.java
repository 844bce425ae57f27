package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: a world renamed in the world list (renameSource) is listed under its new name. */
public class WorldRenameTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aRenamedWorldReadsBackItsNewName() {
        RegionConverter saves = new RegionConverter(folder.getRoot());
        EntityRecord settings = new EntityRecord(1L, FacingDirection.SURVIVAL, true, false, TextFormat.formatZero);
        saves.createSource("world", false).requestImage(new ImageListener(settings, "first name"), null);

        saves.renameSource("world", "second name");

        assertEquals("second name", saves.getSource("world").getLabel());
    }
}
