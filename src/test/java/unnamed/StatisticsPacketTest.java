package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import com.mojang.authlib.GameProfile;

import org.junit.Test;

/** Job: the statistics the server sends go into the player's statistics, and the open achievements screen stops loading. */
public class StatisticsPacketTest {

    @Test
    public void theSentStatisticsAreKeptAndTheScreenShown() {
        GameClient client = new GameClient(854, 480, false, null, null, null, null, null, "", false);
        PacketHandler2 handler = new PacketHandler2(client, null, new ConnectionHandler(true));
        client.player = new ClientPlayer(new EmptyWorld(), new GameProfile(null, "Alex"));
        MapScreen achievements = new MapScreen(null, client.player.stats);
        client.currentScreen = achievements;
        Map entries = new HashMap();
        entries.put(ItemRegistry.leafBlock, 3);

        handler.visit(new KeyIntMap(entries));

        assertEquals(3, client.player.stats.getCount(ItemRegistry.leafBlock));
        assertTrue("the achievements screen is no longer loading", achievements.isModal());
    }
}
