package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: a bow drawn with the use button shoots an arrow when the button is let go (the client sends digging status 5). */
public class BowReleaseTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final List<Entity> added = new ArrayList<Entity>();

    @Test
    public void lettingGoOfADrawnBowShootsAnArrow() throws Exception {
        Bootstrap3.bootstrap();
        ClientCacheWorker server = new BareServer(this.folder.newFolder(), true);
        ServerLevel level = new ServerLevel(server, new NullFileSource(), "", 0, new EntityRecord(0L, FacingDirection.SURVIVAL, true, false, TextFormat.aggressive), new Profiler()) {
            @Override public List getCollidingBoundingBoxes(Entity entity, BoundingBox box) { return new ArrayList(); }
            @Override public boolean addEntity(Entity entity) { return BowReleaseTest.this.added.add(entity); }
        };
        GameProfile profile = new GameProfile(UUID.randomUUID(), "Alex");
        server.profileCache.playerStats.put(profile.getId(), new StatsFile(server, this.folder.newFile()));
        ServerPlayer player = new ServerPlayer(server, level, profile, new PlayerInteractor(level));
        PlayNetHandler handler = new PlayNetHandler(server, new ConnectionHandler(false), player);
        player.inventory.slots[player.inventory.currentSlot] = new ItemStack2(SymbolRegistry.bow, 1, 0);
        player.inventory.slots[5] = new ItemStack2(SymbolRegistry.arrow, 3, 0);

        handler.handlePlacement(new BlockPlacePacket(-1, -1, -1, -1, player.inventory.getHeldItem(), 0.0F, 0.0F, 0.0F));
        player.itemInUseCount -= 20;
        handler.handleDigging(new DiggingPacket(5, 0, 0, 0, 255));

        assertEquals(1, this.added.size());
        assertTrue(this.added.get(0) instanceof FishingHook);
        assertEquals(2, player.inventory.slots[5].count);
        assertTrue(!player.isUsingItem());
    }
}
