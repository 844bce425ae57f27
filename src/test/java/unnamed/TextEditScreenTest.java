package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Job: on the server edit screen the third button cycles the server's resource-pack mode
 * DEFAULT -> ON -> OFF -> DEFAULT (TextEditScreen.onWidgetAdded, button 2).
 */
public class TextEditScreenTest {
    @Test
    public void modeButtonCyclesAndWraps() {
        ConfigEntry entry = new ConfigEntry("name", "localhost");
        TextEditScreen screen = new TextEditScreen(null, entry);
        screen.width = 320;
        screen.height = 240;
        screen.initWidgets();
        MenuButton cycle = screen.widgets.get(2);

        assertEquals(Mode.DEFAULT, entry.state);
        screen.onWidgetAdded(cycle);
        assertEquals(Mode.ON, entry.state);
        screen.onWidgetAdded(cycle);
        assertEquals(Mode.OFF, entry.state);
        screen.onWidgetAdded(cycle);
        assertEquals(Mode.DEFAULT, entry.state);
    }
}
