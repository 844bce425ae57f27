package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: once the client loads a world (GameClient.loadWorld), a waypoint saved there is indexed and not lost to a crash. */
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
    public void aWaypointSavedInALoadedWorldIsIndexed() throws Exception {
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

        client.loadWorld(new ServerWorld(new PacketHandler2(client, null, null), new EntityRecord(0L, FacingDirection.SURVIVAL, false, false, TextFormat.aggressive), 0, Difficulty.EASY, new Profiler()));
        PathNode home = new PathNode("Home", 10, 20, 64, true, 1.0F, 0.0F, 0.0F, "", "", new TreeSet<Integer>());
        waypoints[0].sendPacket(home);

        assertEquals(Collections.singletonList(home), waypoints[0].index.entries);
    }
}
