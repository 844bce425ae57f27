package unnamed;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

/** Job: after the blocks register their icons (as TextureMap does), a broken or sprinted-over snow layer, repeater, comparator, melon or tripwire hook makes a particle with an icon. */
public class BlockIconTest {
    @Test
    public void snowLayerRepeaterAndComparatorParticlesHaveAnIcon() {
        assertParticlesHaveAnIcon(78, 93, 94, 149, 150);
    }

    /** The melon (103) and the tripwire hook (131) were made of air: no icon, not drawn, not aimed at. */
    @Test
    public void melonAndTripwireHookParticlesHaveAnIcon() {
        assertParticlesHaveAnIcon(103, 131);
    }

    private static void assertParticlesHaveAnIcon(int... ids) {
        Bootstrap3.bootstrap();
        for (Block block : (Iterable<Block>) Block.blockRegistry) {
            if (block.mapColor != Block2.noMapColor) {
                block.registerBlockIcons(AtlasSprite::new);
            }
        }
        for (int id : ids) {
            assertNotNull("block " + id, new DiggingParticle(new AirWorld(), 0, 64, 0, 0, 0, 0, Block.getById(id), 0).icon);
        }
    }
}
