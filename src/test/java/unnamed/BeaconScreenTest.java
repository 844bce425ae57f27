package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job: the beacon's window (kind 7) opens its screen on the client, and the effect chosen there,
 * sent on the beacon's channel with an iron ingot in the payment slot, is set on the server's
 * beacon, which takes the payment (PacketHandler2, BeaconScreen, PlayNetHandler).
 */
public class BeaconScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theBeaconsScreenOpensAndItsChoiceTakesThePayment() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        JoinedClient client = new JoinedClient();
        PacketHandler2 handler = new PacketHandler2(client, null, null);
        client.join(handler);
        new ItemStackPacket(1, 7, "", 1, false).handlePacket(handler);
        assertTrue(client.opened instanceof BeaconScreen);

        BeaconTileEntity beacon = new BeaconTileEntity();
        beacon.levels = 1;
        playing.player.displayBeacon(beacon);
        playing.player.openContainer.getSlot(0).putStack(new ItemStack2(SymbolRegistry.ironIngot, 1, 0));
        ByteBuf buf = Unpooled.buffer();
        buf.writeInt(Potion.speedEffect.potionId);
        buf.writeInt(0);
        playing.handler.handleCustomPayload(new OutboundPacket(ApiStrings.strings[819], buf));

        assertEquals(Potion.speedEffect.potionId, beacon.primaryEffect);
        assertNull(beacon.peek(0));
    }
}
