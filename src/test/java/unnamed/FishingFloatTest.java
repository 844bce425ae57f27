package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: a fishing float cast into one-deep water rises to its surface instead of lying on the ground under it. */
public class FishingFloatTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theFloatFloatsOnOneDeepWater() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        playing.level.setBlock(0, 64, 0, Blocks.water, 0, 2);
        playing.player.inventory.slots[playing.player.inventory.currentSlot] = new ItemStack2(SymbolRegistry.fishingRod);
        playing.player.setPosition(0.5D, 65.0D, 2.5D);
        EntityArrow float_ = new EntityArrow(playing.level, playing.player);
        float_.setPosition(0.5D, 64.0D, 0.5D);
        float_.motionX = float_.motionY = float_.motionZ = 0.0D;
        for (int tick = 0; tick < 40; ++tick) {
            float_.onUpdate();
        }
        assertTrue("float at " + float_.posY, float_.posY > 64.7D);
    }
}
