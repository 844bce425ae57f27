package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job: the map's teleport command puts the player on the finished surface of a waypoint at the
 * surface (height -1): it read the height of a chunk it had just generated, before its
 * population's trees and snow, which then stood where the player was.
 */
public class TeleportSurfaceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aSurfaceWaypointIsReachedOnTheTreeTops() throws Exception {
        BareOverlay.install(); // the world's light asks the overlay's ore filter
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        GameClient.getInstance().renderer = playing.player; // the waypoints' dimension
        final ArrayList<PathNode> waypoints = new ArrayList<PathNode>();
        // Seed 0: a forest, whose grass here is at 71 and a tree's top leaves at 77.
        waypoints.add(new PathNode("wood", 603, -595, -1, true, 0.0F, 0.0F, 0.0F, "", "", new TreeSet<Integer>(Collections.singleton(0))));
        NetworkHandler list = new NetworkHandler() {
            public void handlePacket(PathNode packet) { }
            public void onConnect() { }
            public String getName2() { return ""; }
            public void onDisconnect() { }
            public void onTick() { }
            public void onReset() { }
            public void sendPacket(PathNode packet) { }
            public void setSlot(int n) { }
            public void onClose() { }
            public ArrayList<PathNode> getPending() { return waypoints; }
        };

        new TeleportCommand2(list).execute(playing.player, new String[] {"wood"});
        BareOverlay.remove();

        assertEquals(78.0D, playing.player.posY, 0.0D);
    }
}
