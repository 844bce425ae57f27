package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import io.netty.util.concurrent.GenericFutureListener;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: a player hit by another is hurt and knocked back on its own client: the tracker sends it the motion the hit gave. */
public class PlayerKnockbackTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<Packet> sent = new ArrayList<Packet>();

    @Test
    public void theHitPlayerIsSentItsKnockback() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        playing.server.pvpEnabled = true; // as the integrated server starts
        ServerPlayer bob = playing.join("Bob", this.folder.newFolder());
        new PlayNetHandler(playing.server, new ConnectionHandler(false) {
            @Override
            public void sendPacket(Packet packet, GenericFutureListener... listeners) {
                PlayerKnockbackTest.this.sent.add(packet);
            }
        }, bob);
        new WorldEventHandler(playing.server, playing.level).dispatchPacket(bob);
        playing.player.setPosition(0.5D, 64.0D, 0.5D);
        bob.setPosition(0.5D, 64.0D, 2.5D);
        for (int tick = 0; tick < 60; ++tick) {
            bob.onUpdate(); // past the joining player's protection
        }

        playing.player.attackTargetEntityWithCurrentItem(bob);
        playing.level.entityTracker.updateTrackedEntities();

        assertEquals(19.0F, bob.getHealth(), 0.0F);
        VelocityPacket knockback = null;
        for (Packet packet : this.sent) {
            if (packet instanceof VelocityPacket && ((VelocityPacket) packet).entityId == bob.entityId) {
                knockback = (VelocityPacket) packet;
            }
        }
        assertTrue("Bob is pushed away from Alex", knockback != null && knockback.velocityZ > 0);
    }
}
