package unnamed;

import static org.junit.Assert.assertSame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: a cold biome's ground is covered with a thin snow layer, which a player walks through, not with snow blocks, and only where a layer can stay. */
public class SnowCoverTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void coldGroundGetsASnowLayer() throws Exception {
        BareOverlay.install(); // the world's light asks the overlay's ore filter
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        // Seed 0: cold ground at 204, 527, its top at 92; populated once the chunks after it are loaded.
        for (int x = 192; x <= 224; x += 16) {
            for (int z = 512; z <= 544; z += 16) {
                playing.level.loadChunk(x, z);
            }
        }
        BareOverlay.remove();

        assertSame(Blocks.snowLayer, playing.level.getBlock(204, 93, 527));
    }

    @Test
    public void noLayerIsLaidOnAFlower() throws Exception {
        BareOverlay.install();
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        // Seed 0: a dandelion on cold ground at 232, 100, 543, which a layer can't stand on (SlabBlock.isSolidMapColor).
        for (int x = 224; x <= 240; x += 16) {
            for (int z = 528; z <= 544; z += 16) {
                playing.level.loadChunk(x, z);
            }
        }
        BareOverlay.remove();

        assertSame(Blocks.yellowFlower, playing.level.getBlock(232, 100, 543));
        assertSame(Blocks.air, playing.level.getBlock(232, 101, 543));
    }
}
