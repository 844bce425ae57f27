package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: a mob of the older AI (a spider) walks on the ground by the forward its AI gives. */
public class OldAiWalkTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aSpiderWalks() throws Exception {
        SpiderEntity spider = new SpiderEntity(new PlayingPlayer(this.folder.newFolder()).level);
        spider.setPosition(0.5D, 64.0D, 0.5D);
        spider.onGround = true;
        spider.moveEntityWithHeading(0.0F, (float)spider.getAttribute(AttributeRegistry.movementSpeed).getValue());
        assertTrue(spider.posZ > 0.55D);
    }
}
