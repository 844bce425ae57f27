package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: the Nether's chunks, made and populated by the server's own provider, hold a fortress of nether brick and lava springs in the netherrack. */
public class NetherFortressTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theNetherHoldsAFortressAndLavaSprings() throws Exception {
        BareOverlay.install(); // the world's light asks the overlay's ore filter
        Bootstrap3.bootstrap();
        new JoinedClient().settings = new GameOptions(); // the server's profiler reads the client's options
        ServerLevel nether = new ServerLevel(new BareServer(this.folder.newFolder(), true), new NullFileSource(), "", -1, new EntityRecord(0L, FacingDirection.SURVIVAL, true, false, TextFormat.aggressive), new Profiler());
        for (int cx = 21; cx <= 23; cx++) for (int cz = -9; cz <= -7; cz++) {
            nether.chunkGrid.getElementAt(cx, cz); // seed 0 starts a fortress in chunk 22,-8
        }
        BareOverlay.remove();
        int bricks = 0;
        int springs = 0;
        int[] brick = null;
        for (int x = 344; x < 376; x++) for (int z = -136; z < -104; z++) for (int y = 40; y < 124; y++) {
            if (nether.getBlockState(x, y, z) == Blocks.netherBrick) {
                ++bricks;
                brick = new int[] {x, y, z};
            }
            // the lava sea ends at 32, so lava above 40 is a spring's
            springs += nether.getBlockState(x, y, z).getMaterial() == Blocks.lava.getMaterial() ? 1 : 0;
        }
        assertTrue("bricks " + bricks + " lava " + springs, bricks > 0 && springs > 0);
        // monsters in the fortress come from its own list, blazes first
        assertEquals(HoveringShooter.class, ((TypedIndex) nether.chunkGrid.collectElements(ElementKind.MONSTER, brick[0], brick[1], brick[2]).get(0)).type);
    }
}
