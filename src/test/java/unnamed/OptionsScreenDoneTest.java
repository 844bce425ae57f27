package unnamed;

import static org.junit.Assert.assertSame;

import org.junit.Test;

/** Job: the done button of a screen opened from the options menu goes back to the options menu. */
public class OptionsScreenDoneTest {
    @Test
    public void doneGoesBackToTheOptionsMenu() {
        JoinedClient client = new JoinedClient();
        GameOptions options = new GameOptions();
        OptionsMenuScreen2 menu = new OptionsMenuScreen2(null, options);
        OptionsScreen3 screen = new OptionsScreen3(menu, options);
        screen.game = client;

        screen.onWidgetAdded(new MenuButton(200, 0, 0, ""));

        assertSame(menu, client.opened);
    }
}
