package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: the options a quit saves are the ones the next start loads, from the same file under the same keys. */
public class OptionsFileTest {

    @Rule
    public TemporaryFolder gameDir = new TemporaryFolder();

    @Test
    public void savedOptionsAreLoadedOnTheNextStart() {
        GameClient client = new GameClient(1280, 720, false, gameDir.getRoot(), gameDir.getRoot(), gameDir.getRoot(), null, null, null, false);
        GameOptions saved = new GameOptions();
        saved.display = client;
        saved.renderDistance = 7;
        saved.fovValue = 95.0F;
        saved.toggle(OptionType.DIFFICULTY);
        saved.toggle(OptionType.QUIT);
        saved.saveOptions();

        GameOptions loaded = new GameOptions();
        loaded.display = client;
        loaded.loadOptions();

        assertEquals(7, loaded.renderDistance);
        assertEquals(95.0F, loaded.fovValue, 0.0F);
        assertEquals(Difficulty.HARD, loaded.difficulty);
        assertEquals(false, loaded.isEnabled(OptionType.QUIT));
    }
}
