package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import overlaybackend.LocalBackendServer;

/**
 * Job: a friend request the client encodes reaches the named player through the backend, and once
 * it is accepted the asking client lists the friend online (what its connection reads back).
 */
public class FriendRequestTest {

    @Test
    public void anAcceptedRequestListsTheFriendOnline() throws Exception {
        LocalBackendServer backend = new LocalBackendServer(0);
        List<byte[]> toAlice = new ArrayList<>();
        List<byte[]> toBob = new ArrayList<>();
        backend.join("Alice", "", toAlice::add);
        backend.join("Bob", "", toBob::add);

        backend.receive("Alice", ByteBuffer.wrap(SocketClient.encode(new StringPairTag("", "Bob"))));
        NamedFlagMessage request = (NamedFlagMessage) SocketClient.decode(ByteBuffer.wrap(toBob.get(0)));
        assertEquals("Alice", request.value);
        assertFalse(request.enabled);
        backend.receive("Bob", ByteBuffer.wrap(SocketClient.encode(new StringFlagPacket(true, request.key))));

        FriendsManager alice = new FriendsManager();
        for (byte[] message : toAlice) {
            AbstractPacket2 packet = SocketClient.decode(ByteBuffer.wrap(message));
            if (packet instanceof PropertyPacket2) {
                alice.update((PropertyPacket2) packet);
            }
        }
        TimeLabel bob = alice.friends.get("Bob");
        assertEquals("Bob", bob.tag);
        assertTrue(bob.relative);
        assertEquals(TimeLevel.ONLINE, bob.level);
    }
}
