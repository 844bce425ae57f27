package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: a wither skull (ProjectileEntity) that hits a player on normal difficulty withers him. */
public class WitherSkullHitTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aSkullWithersThePlayerItHitsOnNormal() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        playing.level.difficulty = Difficulty.NORMAL;
        playing.player.setPosition(0.5D, 64.0D, 0.5D);
        ProjectileEntity skull = new ProjectileEntity(playing.level);
        skull.setPosition(0.5D, 65.0D, 0.5D);

        skull.onHit(new RegionEntry(playing.player));

        assertTrue(playing.player.hasEffect(Potion.witherEffect));
    }
}
