package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job: a size-one magma cube (MagmaCubeEntity) jumps as its size says, 0.52; it jumped as a size three. Drawn squished
 * (SegmentedModel), its slabs move apart up and down, untilted.
 */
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

    @Test
    public void aSquishedCubesSlabsSpreadWithoutTilting() throws Exception {
        Bootstrap3.bootstrap();
        MagmaCubeEntity cube = new MagmaCubeEntity(new BareServer(this.folder.newFolder(), true).newLevel(null));
        cube.prevSquish = cube.squish = 1.0F;
        SegmentedModel model = new SegmentedModel();

        model.renderAt(cube, 0.0F, 0.0F, 1.0F);

        ModelPart2 top = (ModelPart2) model.children.get(0);
        assertEquals(-6.8F, top.rotationPointY, 1.0E-5F);
        assertEquals(0.0F, top.rotateAngleX, 0.0F);
    }
}
