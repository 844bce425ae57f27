package unnamed;

import java.io.IOException;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.Map;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;

/**
 * Texture uploads for the shader pipeline: each texture holds, beside its own GL texture, a
 * normal map and a specular map that the programs sample. A texture whose pack gives no maps
 * gets flat defaults (a normal pointing out of the surface, no specular). An instance is the id
 * set of one atlas: blockSize is the id of its normal map, itemSize that of its specular map.
 */
public final class TextureLoader2 {
    /** The default normal map texel: (0.5, 0.5, 1.0), alpha 1. */
    private static final int DEFAULT_NORMAL = 0xFF7F7FFF;
    private static final int DEFAULT_SPECULAR = 0;
    /** The resources the textures of the current reload are read from. */
    public static ResourceLocator currentLocator;
    /** The id set of the atlas whose animated sprites are being uploaded, null outside. */
    public static TextureLoader2 activeLocator;
    private static Map<ResourceHandle, BlockPos3> idSets = new IdentityHashMap<ResourceHandle, BlockPos3>();
    public int baseId;
    public int blockSize;
    public int itemSize;

    public static int[] filledArray(int length, int value) {
        int[] array = new int[length];
        Arrays.fill(array, value);
        return array;
    }

    public static int getTextureId(ResourceHandle texture) {
        return texture.size();
    }

    /**
     * Allocates the texture with one level and uploads the pixels into it.
     */
    public static void uploadPixels(int textureId, int[] pixels, int width, int height, boolean blur, boolean clamp) {
        MipmapGenerator.allocateTexture(textureId, width, height);
        MipmapGenerator.uploadFrame(new int[][] { pixels }, width, height, 0, 0, blur, clamp);
    }

    /**
     * The ids of a texture: posX its own, posY its normal map, posZ its specular map. The two
     * maps are created on first use.
     */
    public static BlockPos3 resolve(ResourceHandle texture) {
        BlockPos3 ids = idSets.get(texture);
        if (ids == null) {
            ids = new BlockPos3(texture.size(), MipmapGenerator.genTexture(), MipmapGenerator.genTexture());
            idSets.put(texture, ids);
        }
        return ids;
    }

    /**
     * Called when the texture gives back its id: the maps made for it go with it.
     */
    public static void track(ResourceHandle texture, int textureId) {
        BlockPos3 ids = idSets.remove(texture);
        if (ids != null) {
            MipmapGenerator.release(ids.posY);
            MipmapGenerator.release(ids.posZ);
        }
    }

    public static TextureLoader2 createLocator(TextureMap atlas) {
        BlockPos3 ids = resolve(atlas);
        TextureLoader2 locator = new TextureLoader2();
        locator.baseId = ids.posX;
        locator.blockSize = ids.posY;
        locator.itemSize = ids.posZ;
        return locator;
    }

    /**
     * Binds the texture, and with shaders on its normal and specular maps on units 2 and 3.
     */
    public static void deferLoad(ByteSink texture) {
        int textureId = texture.size();
        BlockPos3 ids;
        if (Config2.isShadersEnabled() && texture instanceof ResourceHandle
                && (ids = idSets.get((ResourceHandle) texture)) != null) {
            GL13.glActiveTexture(GL13.GL_TEXTURE2);
            GL11.glBindTexture(3553, ids.posY);
            GL13.glActiveTexture(GL13.GL_TEXTURE3);
            GL11.glBindTexture(3553, ids.posZ);
            GL13.glActiveTexture(GL13.GL_TEXTURE0);
        }
        GL11.glBindTexture(3553, textureId);
    }

    public static ResourceHandle createCallback(ImageLoadTask task) {
        return task;
    }

    /**
     * Uploads the image into the texture and gives the owner flat default maps of its size.
     */
    public static void loadAsync(int textureId, BufferedImage image, boolean blur, boolean clamp,
            ResourceLocator locator, ResourceLocation location, ResourceHandle owner) {
        MipmapGenerator.uploadImage(textureId, image, blur, clamp);
        int width = image.getWidth();
        int height = image.getHeight();
        BlockPos3 ids = resolve(owner);
        uploadPixels(ids.posY, filledArray(width * height, DEFAULT_NORMAL), width, height, blur, clamp);
        uploadPixels(ids.posZ, filledArray(width * height, DEFAULT_SPECULAR), width, height, blur, clamp);
        GL11.glBindTexture(3553, textureId);
    }

    public static ResourceLoader3 openLocation(ResourceLocator locator, ResourceLocation location) throws IOException {
        return locator.openResourcePack(location);
    }

    /**
     * Allocates the atlas texture and its two maps at the atlas size, the maps filled with the
     * defaults, then binds the atlas again for the sprite uploads.
     */
    public static void uploadTexture(int textureId, int levels, int width, int height, TextureMap atlas) {
        MipmapGenerator.uploadPixels(textureId, levels, width, height, atlas.scale);
        TextureLoader2 ids = createLocator(atlas);
        uploadPixels(ids.blockSize, filledArray(width * height, DEFAULT_NORMAL), width, height, false, false);
        uploadPixels(ids.itemSize, filledArray(width * height, DEFAULT_SPECULAR), width, height, false, false);
        MipmapGenerator.prepare(textureId);
    }

    /**
     * The sprite as it goes into the atlas; its paired sprites follow its bounds.
     */
    public static AtlasSprite prepareSprite(AtlasSprite sprite) {
        if (sprite.nextSprite != null) {
            sprite.nextSprite.frameIndex = sprite.frameIndex;
        }
        if (sprite.derivedSprite != null) {
            sprite.derivedSprite.frameIndex = sprite.frameIndex;
        }
        return sprite;
    }

    public static void logSprite(String name) {
        Config2.logMessage(name);
    }

    public static void uploadFrame(int[][] levels, int width, int height, int x, int y, boolean blur, boolean clamp) {
        MipmapGenerator.uploadFrame(levels, width, height, x, y, blur, clamp);
    }
}
