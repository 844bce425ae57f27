package unnamed;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

/** Job: the splash potion's renderer finds the potion's overlay icon under the name it asks for (ShieldRenderer, PotionItem.byName). */
public class SplashOverlayIconTest {
    @Test
    public void theOverlayNameGivesTheOverlayIcon() {
        Bootstrap3.bootstrap();
        SymbolRegistry.potion.registerIcons(AtlasSprite::new);

        assertNotNull(PotionItem.byName(StringTable2.strings[490]));
    }
}
