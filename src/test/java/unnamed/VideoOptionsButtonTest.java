package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: a settings screen's button steps the option it stands for, shows the new value, and the options file keeps it. */
public class VideoOptionsButtonTest {

    @Rule
    public TemporaryFolder gameDir = new TemporaryFolder();

    @Test
    public void aButtonChangesItsFieldAndTheFileKeepsIt() {
        GameClient client = new GameClient(1280, 720, false, gameDir.getRoot(), gameDir.getRoot(), gameDir.getRoot(), null, null, null, false);
        GameOptions options = new GameOptions();
        options.display = client;

        // The video screen's smooth lighting levels, and the chat screen's colours switch.
        OptionButton level = new OptionButton(OptionType.ROW2_LEFT.ordinal(), 0, 0, OptionType.ROW2_LEFT, "");
        new OptionsScreen6(null, options).onWidgetAdded(level);
        OptionButton colours = new OptionButton(OptionType.TOGGLE.ordinal(), 0, 0, OptionType.TOGGLE, "");
        new SettingsScreen2(null, options).onWidgetAdded(colours);

        assertEquals(2, options.smoothLighting);
        assertEquals(options.getDisplayString(OptionType.ROW2_LEFT), level.displayString);
        assertFalse(options.chatColours);
        options.saveOptions();

        GameOptions loaded = new GameOptions();
        loaded.display = client;
        loaded.loadOptions();

        assertEquals(2, loaded.smoothLighting);
        assertFalse(loaded.chatColours);
    }
}
