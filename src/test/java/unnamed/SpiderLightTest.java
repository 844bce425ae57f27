package unnamed;

import static org.junit.Assert.assertNull;

import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: a spider (SpiderEntity) in bright light gives up its target on one attack in a hundred. */
public class SpiderLightTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aSpiderInDaylightLetsItsTargetGo() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        playing.level.getBlockState(0, 200, 0); // its chunk is made, in the open sky
        SpiderEntity spider = new SpiderEntity(playing.level);
        spider.setPosition(0.5D, 200.0D, 0.5D);
        spider.target = playing.player;
        spider.random = new Random() {
            @Override public int nextInt(int bound) { return 0; } // the one roll in a hundred
        };

        spider.attackTarget(playing.player, 10.0F);

        assertNull(spider.target);
    }
}
