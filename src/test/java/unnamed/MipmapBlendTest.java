package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Each mipmap level averages 2x2 texels, weighting colour by alpha (MipmapTexture.blendQuad). */
public class MipmapBlendTest {

    @Test
    public void opaqueBlackAndWhiteAverageToGrey() {
        assertEquals(0xFF7F7F7F, MipmapTexture.blendQuad(0xFF000000, 0xFFFFFFFF, 0xFF000000, 0xFFFFFFFF));
    }

    @Test
    public void aTransparentTexelAddsNoColourButLowersAlpha() {
        // Pairs: (transparent, red) -> red at alpha 255/2/2 = 63; (red, red) -> red at 255.
        int blended = MipmapTexture.blendQuad(0x00000000, 0xFFFF0000, 0xFFFF0000, 0xFFFF0000);
        assertEquals(0xFF0000, blended & 0xFFFFFF);
        assertEquals((63 + 255) / 2, blended >>> 24);
    }
}
