package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job: grass is tinted from the grass colour table (loaded from its image by StreamWriteTask), by
 * temperature and humidity. Driven through the first commit's grass block (FoliageBiome, block 2):
 * its item colour looks up temperature 0.5, humidity 1.0, i.e. table cell (127, 127).
 */
public class GrassColourTest {
    @BeforeClass
    public static void bootstrap() {
        Bootstrap3.bootstrap();
    }

    @Test
    public void grassBlockTakesItsColourFromTheGrassTable() {
        int[] table = new int[65536];
        table[127 << 8 | 127] = 0x4a7f2c;
        Texture.write(table);
        assertEquals(0x4a7f2c, Block.getById(2).getRenderColor(0));
    }
}
