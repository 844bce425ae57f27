package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job: a skeleton (SeasonalMonster) spawned in the overworld is the bow-carrying kind, not the Nether's sword one; a
 * player whose arrow kills one from 50 blocks or more gets the long-shot achievement (ItemRegistry.stoneBrick).
 */
public class SkeletonBowTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void bootstrap() {
        Bootstrap3.bootstrap();
    }

    @Test
    public void overworldSkeletonsCarryABow() {
        AirWorld world = new AirWorld();
        world.difficulty = Difficulty.NORMAL;
        for (int i = 0; i < 20; i++) {
            SeasonalMonster skeleton = new SeasonalMonster(world);
            skeleton.posY = -1.0D;
            skeleton.onInitialSpawn(null);
            assertEquals(0, skeleton.getVariant());
            assertSame(SymbolRegistry.bow, skeleton.equipment[0].item);
        }
    }

    @Test
    public void anArrowFromFiftyBlocksAwayEarnsTheAchievement() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        ServerPlayer player = playing.player;
        player.statsFile.writeStat(player, ItemRegistry.ironBlock, 1); // the achievement it follows
        player.setPosition(60.5D, 64.0D, 0.5D);
        SeasonalMonster skeleton = new SeasonalMonster(playing.level);
        skeleton.setPosition(0.5D, 64.0D, 0.5D);

        skeleton.onDeath(DamageSource.fromProjectile(new EntityArrow(playing.level, player, 1.0F), player));

        assertEquals(1, player.statsFile.readStat(ItemRegistry.stoneBrick));
    }
}
