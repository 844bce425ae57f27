package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job: a player whose client reports a fall of ten blocks takes the fall's damage on landing (10 - 3);
 * riding a pig downhill adds nothing to the rider's fall, so he gets off and lands unhurt; a jump onto farmland
 * tramples it to dirt.
 */
public class FallDamageTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private PlayingPlayer playing() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        for (int i = 0; i < 60; ++i) {
            playing.player.onUpdate(); // past the join's invulnerable ticks
        }
        return playing;
    }

    @Test
    public void aFallOfTenBlocksTakesSeven() throws Exception {
        PlayingPlayer playing = this.playing();
        ServerPlayer player = playing.player;
        double x = player.posX;
        double z = player.posZ;

        playing.handler.setPlayerLocation(x, 74.0D, z, 0.0F, 0.0F);
        for (double y = 74.0D; y > 64.0D; y -= 0.5D) {
            playing.handler.handlePacket(new RegionPacket(x, y, z, y + 1.62D, false));
        }
        playing.handler.handlePacket(new RegionPacket(x, 64.0D, z, 65.62D, true));

        assertEquals(13.0F, player.getHealth(), 0.0F);
    }

    @Test
    public void aRideDownhillDoesNotHurtOnLanding() throws Exception {
        PlayingPlayer playing = this.playing();
        ServerPlayer player = playing.player;
        double x = player.posX;
        double z = player.posZ;
        PigEntity pig = new PigEntity(playing.level);
        pig.setLocationAndAngles(x, 70.0D, z, 0.0F, 0.0F); // above the generated ground (up to 67), out of its blocks
        player.mountEntity(pig);

        playing.handler.setPlayerLocation(x, 80.0D, z, 0.0F, 0.0F);
        for (double y = 80.0D; y > 70.6D; y -= 0.5D) {
            playing.handler.handlePacket(new RegionPacket(x, y, z, y + 1.62D, false));
        }
        new StateMessage(0.0F, 0.0F, false, true).handlePacket(playing.handler); // Shift: off, onto the pig's back
        playing.handler.handlePacket(new RegionPacket(x, player.posY, z, player.posY + 1.62D, false));
        playing.handler.handlePacket(new RegionPacket(x, 70.0D, z, 71.62D, true));

        assertEquals(20.0F, player.getHealth(), 0.0F);
    }

    @Test
    public void aJumpOnFarmlandTramplesIt() throws Exception {
        PlayingPlayer playing = this.playing();
        ServerPlayer player = playing.player;
        double x = player.posX;
        double z = player.posZ;
        int bx = MathHelper.floorDouble(x);
        int bz = MathHelper.floorDouble(z);
        playing.level.setBlock(bx, 69, bz, Blocks.farmland, 0, 3);

        playing.handler.setPlayerLocation(x, 72.0D, z, 0.0F, 0.0F);
        for (double y = 72.0D; y > 70.0D; y -= 0.5D) {
            playing.handler.handlePacket(new RegionPacket(x, y, z, y + 1.62D, false));
        }
        playing.handler.handlePacket(new RegionPacket(x, 70.0D, z, 71.62D, true));

        assertEquals(Blocks.dirt, playing.level.getBlockState(bx, 69, bz));
    }
}
