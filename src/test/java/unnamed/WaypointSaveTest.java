package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job: once the client loads a world (GameClient.loadWorld), a waypoint saved there is indexed and
 * not lost to a crash, and loading the world again reads it back from its file (LayerManager).
 */
public class WaypointSaveTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The world renderer, made without its GL lists; the waypoints don't need it. */
    static class NoRenderer extends LevelRenderer {
        NoRenderer() {
            super(null);
        }

        @Override
        public void setWorld(ServerWorld world) {
        }
    }

    @Test
    public void aWaypointSavedInALoadedWorldIsIndexedAndReadBack() throws Exception {
        GameClient client = new GameClient(1280, 720, false, folder.getRoot(), folder.getRoot(), folder.getRoot(), null, new AuthSession("Alice", "0", "0", "0"), "v", false);
        Class<?> unsafe = Class.forName("sun.misc.Unsafe");
        Field theUnsafe = unsafe.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        client.levelRenderer = (LevelRenderer) unsafe.getMethod("allocateInstance", Class.class).invoke(theUnsafe.get(null), NoRenderer.class);
        client.particleManager = new ParticleRenderer(null, null);
        final LayerManager[] waypoints = new LayerManager[1];
        BaseFactory.instance = new BaseFactory() {
            public ImageSurface getSessionPool() { return null; }
            public GameOptions getPageState() { return null; }
            public EventHandler getSessionStore() { return null; }
            public ScreenManager getScreenManager() { return null; }
            public NetworkHandler getLayoutCache() { return waypoints[0]; }
            public Settings2 getEventBus() { return null; }
            public ItemStore getNavigator() { return null; }
            public TextStore getTextStore() { return null; }
        };
        waypoints[0] = new LayerManager(BaseFactory.instance);

        ServerWorld world = new ServerWorld(new PacketHandler2(client, null, null), new EntityRecord(0L, FacingDirection.SURVIVAL, false, false, TextFormat.aggressive), 0, Difficulty.EASY, new Profiler());
        client.loadWorld(world);
        PathNode home = new PathNode("Home", 10, 20, 64, true, 0.25F, 0.5F, 0.75F, "Base", "Near spawn", new TreeSet<Integer>(Collections.singleton(0)));
        waypoints[0].sendPacket(home);

        assertEquals(Collections.singletonList(home), waypoints[0].index.entries);

        client.loadWorld(world);
        PathNode read = waypoints[0].getPending().get(0);
        assertEquals(Arrays.asList("Home", 10, 20, 64, true, 0.25F, 0.5F, 0.75F, "Base", "Near spawn", home.neighbors),
                Arrays.asList(read.angle, read.posX, read.posZ, read.posY, read.enabled, read.rotation, read.weight, read.cost, read.label, read.description, read.neighbors));
    }
}
