package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: the Nether's chunks, made and populated by the server's own provider, hold a fortress of nether brick (with its stairs, and no village or stronghold blocks) and lava springs in the netherrack. */
public class NetherFortressTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theNetherHoldsAFortressAndLavaSprings() throws Exception {
        BareOverlay.install(); // the world's light asks the overlay's ore filter
        Bootstrap3.bootstrap();
        new JoinedClient().settings = new GameOptions(); // the server's profiler reads the client's options
        ServerLevel nether = new ServerLevel(new BareServer(this.folder.newFolder(), true), new NullFileSource(), "", -1, new EntityRecord(545454L, FacingDirection.SURVIVAL, true, false, TextFormat.aggressive), new Profiler());
        for (int cx = 11; cx <= 13; cx++) for (int cz = 11; cz <= 13; cz++) {
            nether.chunkGrid.getElementAt(cx, cz); // this seed starts a fortress in chunk 11,11, with stairs down to +x at 200..209,_,193..197
        }
        BareOverlay.remove();
        int bricks = 0;
        int springs = 0;
        int[] brick = null;
        int wrong = 0;
        int stairs = 0;
        for (int x = 184; x < 216; x++) for (int z = 184; z < 216; z++) for (int y = 40; y < 124; y++) {
            Block block = nether.getBlockState(x, y, z);
            wrong += block == Blocks.planks || block == Blocks.cobblestone || block == Blocks.stoneBrick || block == Blocks.log || block == Blocks.oakStairs || block == Blocks.fence ? 1 : 0;
            // the stairs going down toward +x rise to the west (meta 1)
            stairs += block == Blocks.netherBrickStairs && nether.getBlockMetadata(x, y, z) == 1 ? 1 : 0;
            if (nether.getBlockState(x, y, z) == Blocks.netherBrick) {
                ++bricks;
                brick = new int[] {x, y, z};
            }
            // the lava sea ends at 32, so lava above 40 is a spring's
            springs += nether.getBlockState(x, y, z).getMaterial() == Blocks.lava.getMaterial() ? 1 : 0;
        }
        assertTrue("bricks " + bricks + " lava " + springs, bricks > 0 && springs > 0);
        assertTrue("wrong blocks " + wrong + " stairs " + stairs, wrong == 0 && stairs > 0);
        // monsters in the fortress come from its own list, blazes first
        assertEquals(HoveringShooter.class, ((TypedIndex) nether.chunkGrid.collectElements(ElementKind.MONSTER, brick[0], brick[1], brick[2]).get(0)).type);
    }
}
