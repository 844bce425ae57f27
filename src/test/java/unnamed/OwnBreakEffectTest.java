package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Job: a block the player breaks plays its break (2001: its sound and pieces) on his own screen,
 * once, as the server plays it to every other player only; nothing played it for him.
 */
public class OwnBreakEffectTest {
    @Test
    public void aSnowLayerDugAwayAndAFlowerHeldOnPlayTheirBreakOnce() throws Exception {
        Bootstrap3.bootstrap();
        JoinedClient client = new JoinedClient();
        client.settings = new GameOptions();
        client.join(new PacketHandler2(client, null, null) {
            @Override public void sendPacket(Packet packet) { }
        });
        client.world.setChunkForced(0, 0, true);
        client.world.getChunk(0, 0).setBlockAndMetadata(0, 64, 0, Block.getById(78), 0);
        client.world.getChunk(0, 0).setBlockAndMetadata(1, 64, 0, Block.getById(37), 0);
        final List<String> effects = new ArrayList<String>();
        client.world.addEventListener((WorldListener) Proxy.newProxyInstance(WorldListener.class.getClassLoader(), new Class<?>[] {WorldListener.class}, (proxy, method, args) -> {
            if (method.getName().equals("playEffect")) {
                effects.add(args[1] + " " + args[5]);
            }
            return null;
        }));
        client.player.onGround = true;
        client.settings.attackBinding.value = true; // held; the server never answers, so the blocks stay
        Method clickMouse = GameClient.class.getDeclaredMethod("clickMouse");
        clickMouse.setAccessible(true);

        client.hitResult = new RegionEntry(0, 64, 0, 1, Vec3.of(0.5D, 64.125D, 0.5D));
        for (int tick = 0; tick < 15; ++tick) { // dug through in 10
            clickMouse.invoke(client);
        }
        client.hitResult = new RegionEntry(1, 64, 0, 1, Vec3.of(1.5D, 64.5D, 0.5D));
        for (int tick = 0; tick < 5; ++tick) { // broken at once
            clickMouse.invoke(client);
        }

        assertEquals(Arrays.asList("2001 78", "2001 37"), effects);
    }
}
