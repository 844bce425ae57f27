package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: the weather command (CommandTeleport) turns the first world's thunder on, and off again when run once more. */
public class WeatherCommandTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void runningItTwiceTurnsThunderOnAndOff() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        playing.server.workers = new ServerLevel[] {playing.level};

        new CommandTeleport().execute(playing.player, new String[0]);
        assertTrue(playing.level.worldInfo.isClipVisible());
        new CommandTeleport().execute(playing.player, new String[0]);
        assertFalse(playing.level.worldInfo.isClipVisible());
    }
}
