package unnamed;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

/** Job: after the blocks register their icons (as TextureMap does), a broken or sprinted-over snow layer, repeater or comparator makes a particle with an icon. */
public class BlockIconTest {
    @Test
    public void snowLayerRepeaterAndComparatorParticlesHaveAnIcon() {
        Bootstrap3.bootstrap();
        for (Block block : (Iterable<Block>) Block.blockRegistry) {
            if (block.mapColor != Block2.noMapColor) {
                block.registerBlockIcons(AtlasSprite::new);
            }
        }
        for (int id : new int[] {78, 93, 94, 149, 150}) {
            assertNotNull("block " + id, new DiggingParticle(new AirWorld(), 0, 64, 0, 0, 0, 0, Block.getById(id), 0).icon);
        }
    }
}
