package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: riding a pig downhill adds nothing to the rider's fall; he gets off and lands unhurt. */
public class RiderFallTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aRideDownhillDoesNotHurtOnLanding() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        ServerPlayer player = playing.player;
        for (int i = 0; i < 60; ++i) {
            player.onUpdate(); // past the join's invulnerable ticks
        }
        double x = player.posX;
        double z = player.posZ;
        BlockRegistry pig = new BlockRegistry(playing.level);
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
}
