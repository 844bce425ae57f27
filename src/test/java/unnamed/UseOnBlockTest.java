package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Job: the use button aimed at a block that does not take the click uses the held item as in the
 * air, on both sides: the server is told so after the block (face -1), and the client opens the
 * book it holds.
 */
public class UseOnBlockTest {
    private final List<Packet> sent = new ArrayList<Packet>();

    @Test
    public void anItemAimedAtAPlainBlockIsUsedAsInTheAir() throws Exception {
        Bootstrap3.bootstrap();
        JoinedClient client = new JoinedClient();
        client.settings = new GameOptions();
        client.join(new PacketHandler2(client, null, null) {
            @Override public void sendPacket(Packet packet) { UseOnBlockTest.this.sent.add(packet); }
        });
        client.player.inventory.slots[client.player.inventory.currentSlot] = new ItemStack2(SymbolRegistry.writableBook, 1, 0);
        client.hitResult = new RegionEntry(0, 64, 0, 1, Vec3.of(0.5D, 65.0D, 0.5D));
        KeyBinding.addUse(client.settings.useBinding.keyCode);

        Method clickMouse = GameClient.class.getDeclaredMethod("clickMouse");
        clickMouse.setAccessible(true);
        clickMouse.invoke(client);

        assertEquals(2, this.sent.size());
        assertEquals(1, ((BlockPlacePacket)this.sent.get(0)).face);
        assertEquals(-1, ((BlockPlacePacket)this.sent.get(1)).face);
        assertTrue(client.opened instanceof EditBookScreen);
    }
}
