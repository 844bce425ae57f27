package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Random mob textures: the n-th variant of a texture is its path with n before the extension. */
public class MobTextureLoaderTest {
    @Test
    public void numbersTheVariantBeforeTheExtension() {
        ResourceLocation base = new ResourceLocation("testpack", "textures/entity/cow.png");
        ResourceLocation second = MobTextureLoader.numberedVariant(base, 2);
        assertEquals("testpack", second.namespace);
        assertEquals("textures/entity/cow2.png", second.path);
        assertNull(MobTextureLoader.numberedVariant(new ResourceLocation("testpack", "noextension"), 2));
    }
}
