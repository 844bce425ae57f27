package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import io.netty.buffer.Unpooled;
import io.netty.util.concurrent.GenericFutureListener;

import org.junit.Test;

/**
 * Job: the villager's trade screen pages through its offers with next and previous, and sends the
 * page it shows to the server; two clicks on next within one tick on the second-to-last offer
 * stop at the last (the page ran past the offers, and the next render's lookup threw).
 */
public class TradePageTest {
    @Test
    public void nextClickedTwiceWithinATickStopsAtTheLastOffer() {
        Bootstrap3.bootstrap();
        final List<Packet> sent = new ArrayList<Packet>();
        JoinedClient client = new JoinedClient();
        client.join(new PacketHandler2(client, null, new ConnectionHandler(false) {
            @Override
            public void sendPacket(Packet packet, GenericFutureListener... listeners) {
                sent.add(packet);
            }
        }));
        NoOpListener2 merchant = new NoOpListener2(client.player);
        StateListener offers = new StateListener();
        offers.add(new RangedSetting(new ItemStack2(SymbolRegistry.coal, 1, 0), new ItemStack2(SymbolRegistry.bread, 1, 0)));
        offers.add(new RangedSetting(new ItemStack2(SymbolRegistry.coal, 2, 0), new ItemStack2(SymbolRegistry.bread, 2, 0)));
        merchant.setTransferResult(offers);
        ButtonTextures screen = new ButtonTextures(client.player.inventory, merchant, client.world, "Villager");
        screen.game = screen.client = client;
        screen.initWidgets();
        screen.onTick();

        MenuButton next = screen.widgets.get(0);
        screen.onWidgetAdded(next);
        screen.onWidgetAdded(next);

        OutboundPacket last = (OutboundPacket)sent.get(sent.size() - 1);
        assertEquals(1, Unpooled.wrappedBuffer(last.data).readInt());
    }
}
