package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import io.netty.util.concurrent.GenericFutureListener;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job: a player hit by another is hurt and knocked back on its own client: the hit sends him its motion at once.
 * The tracker sends and clears the velocity flag the first commit sets and reads.
 */
public class PlayerKnockbackTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<Packet> sent = new ArrayList<Packet>();
    private PlayingPlayer playing;
    private ServerPlayer bob;
    private PlayNetHandler bobHandler;

    @Before
    public void bobJoins() throws Exception {
        this.playing = new PlayingPlayer(this.folder.newFolder());
        this.playing.server.pvpEnabled = true; // as the integrated server starts
        this.bob = this.playing.join("Bob", this.folder.newFolder());
        this.bobHandler = new PlayNetHandler(this.playing.server, new ConnectionHandler(false) {
            @Override
            public void sendPacket(Packet packet, GenericFutureListener... listeners) {
                PlayerKnockbackTest.this.sent.add(packet);
            }
        }, this.bob);
        new WorldEventHandler(this.playing.server, this.playing.level).dispatchPacket(this.bob);
        this.playing.player.setPosition(0.5D, 64.0D, 0.5D);
        this.bob.setPosition(0.5D, 64.0D, 2.5D);
        for (int tick = 0; tick < 60; ++tick) {
            this.bob.onUpdate(); // past the joining player's protection
        }
    }

    private VelocityPacket velocitySentFor(Entity entity) {
        for (Packet packet : this.sent) {
            if (packet instanceof VelocityPacket && ((VelocityPacket) packet).entityId == entity.entityId) {
                return (VelocityPacket) packet;
            }
        }
        return null;
    }

    /** Bob's move packet, handled in the network tick of the hit, runs his update before the tracker's pass. */
    @Test
    public void theHitPlayerIsSentItsKnockback() throws Exception {
        this.playing.player.attackTargetEntityWithCurrentItem(this.bob);
        this.bobHandler.handlePacket(new BooleanTag());
        this.playing.level.entityTracker.updateTrackedEntities();

        assertEquals(19.0F, this.bob.getHealth(), 0.0F);
        VelocityPacket knockback = this.velocitySentFor(this.bob);
        assertTrue("Bob is pushed away from Alex", knockback != null && knockback.velocityZ > 0);
        assertTrue("and lifted by the whole knockback", knockback.velocityY > 3000);
    }

    /** The trade goal (WireNeighborCheck) waits while the villager's velocity is unsent; the tracker sends it. */
    @Test
    public void aKnockedVillagerTradesAgainOnceTheTrackerSentItsVelocity() throws Exception {
        VillagerEntity villager = new VillagerEntity(this.playing.level);
        villager.setPosition(0.5D, 64.0D, 4.5D);
        villager.onGround = true;
        villager.attackTarget = this.bob;
        new WorldEventHandler(this.playing.server, this.playing.level).dispatchPacket(villager);
        villager.addVelocity(0.0D, 0.1D, 0.2D);
        this.playing.level.entityTracker.updateTrackedEntities();

        assertTrue("the trade goes on", new WireNeighborCheck(villager).isInteractable());
    }
}
