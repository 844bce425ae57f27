package unnamed;

import static org.junit.Assert.assertSame;

import org.junit.Test;

import com.mojang.authlib.GameProfile;

/** Job: a player started without an id (no --uuid) is known to the emotes (SessionTracker) by the id the world finds it by. */
public class OfflinePlayerIdTest {

    @Test
    public void aPlayerWithoutAnIdIsFoundByItsOfflineId() {
        new JoinedClient();
        World world = new EmptyWorld();
        ClientPlayer alice = new ClientPlayer(world, new GameProfile(null, "Alice"));
        world.entities.add(alice);

        assertSame(alice, world.getEntityByUuid(alice.ownerName));
    }
}
