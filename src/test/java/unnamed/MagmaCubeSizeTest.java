package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: a size-one magma cube (MagmaCubeEntity) jumps as its size says, 0.52; it jumped as a size three. */
public class MagmaCubeSizeTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aSizeOneCubeJumpsLow() throws Exception {
        Bootstrap3.bootstrap();
        BareServer server = new BareServer(this.folder.newFolder(), true);
        ServerLevel level = server.newLevel(null);
        MagmaCubeEntity cube;
        do {
            cube = new MagmaCubeEntity(level);
        } while (cube.getSlimeSize() != 1);

        cube.jump();

        assertEquals(0.52D, cube.motionY, 1.0E-6D);
    }
}
