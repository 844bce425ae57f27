/*
 * Finds animation property files in each active resource pack, turns each one into an
 * AnimatedTexture holding the frame pixels and target region, and advances every loaded sprite on
 * each tick. loadAll rebuilds the static sprite array from all packs in pack order and then ticks
 * once if animations are enabled; tick repeats that advance on later calls, and clear empties the
 * array. Frame pixels are read from an image, rescaled to the sprite width when needed, optionally
 * colour-remixed, and stored as RGBA bytes.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Properties;

import javax.imageio.ImageIO;

public final class TextureLoader3
{
    private ResourceManager loader;
    /**
     * Shared by loadAll, tick and clear; null means nothing is loaded, which makes tick do
     * nothing.
     */
    private static AnimatedTexture[] sprites = null;

    public static void loadAll()
    {
        // Cleared first, so if loading throws before the array is rebuilt, tick sees null rather
        // than stale sprites.
        sprites = null;
        ResourceLoader[] packs = ConfigFlags.getShaderPacks();
        ArrayList list = new ArrayList();

        for(int i = 0; i < packs.length; ++i) {
            ResourceLoader loader = packs[i];
            AnimatedTexture[] texture = loadSprites(loader);
            // A pack with no animation files returns null and adds nothing.
            if(texture != null)
                list.addAll(Arrays.asList(texture));
        }

        sprites = (AnimatedTexture[]) list.toArray(new AnimatedTexture[list.size()]);

        if(ConfigFlags.isAnimationsEnabled())
            tickAll();
    }

    public static void tick()
    {
        if(sprites != null && ConfigFlags.isAnimationsEnabled())
            tickAll();
    }

    /**
     * Returns four bytes per pixel in R, G, B, A order for the image at path, or null if it cannot
     * be opened or decoded; a positive targetWidth rescales the image to that width first.
     */
    private static byte[] loadPixels(String path, int targetWidth) {
        byte[] pixels = null;
        GameOptions context = ConfigFlags.getPlayerContext();

        try {
            ResourceLocation location = new ResourceLocation(path);
            InputStream stream = ConfigFlags.openResource(location);
            if (stream == null) {
                return null;
            } else {
                BufferedImage image = readImage(stream);
                stream.close();
                if (image == null) {
                    return null;
                } else {
                    if (targetWidth > 0 && image.getWidth() != targetWidth) {
                        int imageWidth = image.getWidth();
                        int imageHeight = image.getHeight();
                        int scaledWidth = targetWidth;
                        // The aspect ratio is kept in double arithmetic: a 32x512 image scaled to
                        // width 16 becomes 16x256, where integer division of 512 by 32 would lose
                        // any fraction.
                        int scaledHeight = (int)((double)targetWidth * ((double)imageHeight / (double)imageWidth));
                        // Type 2 is BufferedImage.TYPE_INT_ARGB, so alpha survives the scaling.
                        BufferedImage scaled = new BufferedImage(scaledWidth, scaledHeight, 2);
                        Graphics2D graphics = scaled.createGraphics();
                        graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                        graphics.drawImage(image, 0, 0, scaledWidth, scaledHeight, (ImageObserver)null);
                        image = scaled;
                    }

                    int width = image.getWidth();
                    int height = image.getHeight();
                    int[] argb = new int[width * height];
                    // The shift by 2 multiplies by 4, one byte per channel.
                    pixels = new byte[(width * height) << 2];
                    image.getRGB(0, 0, width, height, argb, 0, width);

                    for(int p = 0; p < argb.length; ++p) {
                        // The unsigned shift keeps alpha in 0 to 255 for pixels with the top bit
                        // set; the other channels are masked instead.
                        int alpha = argb[p] >>> 24;
                        int red = argb[p] >> 16 & 255;
                        int green = argb[p] >> 8 & 255;
                        int blue = argb[p] & 255;
                        // colour channels are remixed when the player context asks for it
                        if (context != null && context.grayscale) {
                            // Each weight set sums to at most 100, so results stay in 0 to 255:
                            // pure red 255,0,0 becomes 76,76,76 and white stays 255,255,255.
                            int mixedRed = (red * 30 + green * 59 + blue * 11) / 100;
                            int mixedGreen = (red * 30 + green * 70) / 100;
                            int mixedBlue = (red * 30 + blue * 70) / 100;
                            red = mixedRed;
                            green = mixedGreen;
                            blue = mixedBlue;
                        }

                        pixels[p << 2] = (byte)red;
                        pixels[(p << 2) + 1] = (byte)green;
                        pixels[(p << 2) + 2] = (byte)blue;
                        pixels[(p << 2) + 3] = (byte)alpha;
                    }

                    return pixels;
                }
            }
        } catch (FileNotFoundException e) {
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Closes the stream whether decoding succeeds or throws; ImageIO.read returns null when no
     * reader recognises the data.
     */
    private static BufferedImage readImage(InputStream stream) throws IOException {
        try {
            return ImageIO.read(stream);
        } finally {
            stream.close();
        }
    }

    /**
     * Collects the pack's files whose paths start with the prefix and end with the suffix, loads
     * each one as a Properties file, and keeps the sprites parsed from it; returns null when the
     * pack has no such files.
     */
    private static AnimatedTexture[] loadSprites(ResourceLoader pack) {
        String prefix = ApiStrings.strings[115];
        String suffix = LocalizedStrings.strings[995];
        String[] names = (String[])null;
        String[] prefixes = new String[]{ prefix };
        String[] suffixes = new String[]{ suffix };
        String[] propertyFiles;
        if (pack instanceof ResourceLocator2) {
            if (names == null) {
                propertyFiles = new String[0];
            } else {
                ArrayList existing = new ArrayList();

                for(int j = 0; j < names.length; ++j) {
                    String name = names[j];
                    if (pack.exists(new ResourceLocation(name))) {
                        existing.add(name);
                    }
                }

                propertyFiles = (String[])existing.toArray(new String[existing.size()]);
            }
        } else if (pack instanceof ResourcePack) {
            ResourcePack resourcePack = (ResourcePack)pack;
            File file = FileResolver.getFile(resourcePack);
            if (file == null) {
                propertyFiles = new String[0];
            } else if (file.isDirectory()) {
                propertyFiles = ResourceFileLister.listFilesRecursive(file, LocalizedStrings.strings[29], prefixes, suffixes);
            } else if (file.isFile()) {
                propertyFiles = ResourceFileLister.listZipEntries(file, prefixes, suffixes);
            } else {
                ConfigFlags.logWarning(ElementStrings.strings[792] + file);
                propertyFiles = new String[0];
            }
        } else {
            ConfigFlags.logWarning(ElementStrings.strings[791] + pack);
            propertyFiles = new String[0];
        }

        if (propertyFiles.length <= 0)
            return null;
        ArrayList list = new ArrayList();

        for(int k = 0; k < propertyFiles.length; ++k) {
            String propLoc = propertyFiles[k];
            ConfigFlags.logInfo(ApiStrings.strings[116] + propLoc);
            try {
                ResourceLocation loc_1 = new ResourceLocation(propLoc);
                InputStream fis = pack.openStream(loc_1);

                Properties prop = new Properties();
                try {
                    // The stream is closed even when loading fails, before the exception reaches
                    // the catch clauses below.
                    prop.load(fis);
                } finally {
                    fis.close();
                }
                AnimatedTexture tex = parseSprite(prop, loc_1);
                if(tex != null) {
                    // A sprite is kept only if findLoader resolves its name to this same pack, so
                    // a sprite whose image comes from another pack is logged and skipped.
                    if(ConfigFlags.findLoader(new ResourceLocation(tex.name)) != pack) {
                        ConfigFlags.logInfo(ApiStrings.strings[117] + propLoc + ApiStrings.strings[118]);
                        continue;
                    }

                    list.add(tex);
                }
            } catch (FileNotFoundException e) {
                ConfigFlags.logWarning(ApiStrings.strings[119] + e.getMessage());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return (AnimatedTexture[]) list.toArray(new AnimatedTexture[list.size()]);
    }

    /**
     * After this, tick does nothing until loadAll runs again.
     */
    public static void clear() {
        sprites = null;
    }

    /**
     * Needs both paths, non-negative x and y, and positive width and height. A missing or unparseable number becomes -1
     * and is rejected. Paths resolve against the property file's directory.
     */
    private static AnimatedTexture parseSprite(Properties prop, ResourceLocation loc)
    {
        String pathName = prop.getProperty(ApiStrings.strings[120]);
        String pathTexture = prop.getProperty(ApiStrings.strings[121]);
        int x = ConfigFlags.parseIntOr(prop.getProperty(LocalizedStrings.strings[538]), -1);
        int y = ConfigFlags.parseIntOr(prop.getProperty(LocalizedStrings.strings[927]), -1);
        int width = ConfigFlags.parseIntOr(prop.getProperty(ApiStrings.strings[122]), -1);
        int height = ConfigFlags.parseIntOr(prop.getProperty(CommonStrings.literals[917]), -1);
        if (pathName != null && pathTexture != null) {
            if (x >= 0 && y >= 0 && width > 0 && height > 0) {
                pathName = pathName.trim();
                pathTexture = pathTexture.trim();
                String baseDir = ImageScaler.directoryOf(loc.path);
                pathName = ImageScaler.resolvePath(pathName, baseDir);
                pathTexture = ImageScaler.resolvePath(pathTexture, baseDir);
                // The frame strip is scaled to the sprite width; if it is not found at its
                // resolved path, one retry is made with a fixed prefix in front.
                byte[] pixels = loadPixels(pathName, width);
                if (pixels == null) {
                    pixels = loadPixels(ApiStrings.strings[130] + pathName, width);
                }

                if (pixels == null) {
                    ConfigFlags.logWarning(ApiStrings.strings[123] + pathTexture);
                    return null;
                }

                // The strip must hold a whole number of frames: with width and height 16 the frame
                // size is 256, so a 16x64 strip of 1024 pixels holds 4 frames and passes, while a
                // 16x40 strip of 640 pixels gives 512 used pixels and is rejected, logging 2.5
                // frames.
                int pixelCount = pixels.length / 4;
                int frameSize = width * height;
                int usedPixels = pixelCount / frameSize * width * height;
                if (pixelCount != usedPixels) {
                    ConfigFlags.logWarning(ApiStrings.strings[124] + pathName + ApiStrings.strings[125] + (float)pixelCount / (float)(width * height));
                    return null;
                }

                ResourceLocation textureLocation = new ResourceLocation(pathTexture);

                try {
                    InputStream stream = ConfigFlags.openResource(textureLocation);
                    if (stream == null) {
                        ConfigFlags.logWarning(ApiStrings.strings[126] + pathTexture);
                        return null;
                    }

                    // The destination image is read only to check its size against the target
                    // region.
                    BufferedImage image = readImage(stream);
                    if (image == null) {
                        ConfigFlags.logWarning(ApiStrings.strings[126] + pathTexture);
                        return null;
                    }
                    // The region must lie inside that image: x 16 with width 16 needs an image at
                    // least 32 pixels wide.
                    if (x + width <= image.getWidth() && y + height <= image.getHeight()) {
                        AnimatedTexture texture = new AnimatedTexture(pathName, pixels, pathTexture, textureLocation, x, y, width, height, prop, 1);
                        return texture;
                    }

                    ConfigFlags.logWarning(ApiStrings.strings[127] + pathTexture);
                    return null;
                } catch (IOException e) {
                    ConfigFlags.logWarning(ApiStrings.strings[126] + pathTexture);
                    return null;
                }
            } else {
                ConfigFlags.logWarning(ApiStrings.strings[128]);
            }
        } else {
            ConfigFlags.logWarning(ApiStrings.strings[129]);
        }

        return null;
    }

    private static void tickAll()
    {
        if(sprites != null)
        {
            for(int i = 0; i < sprites.length; ++i)
            {
                AnimatedTexture sprite = sprites[i];
                // Sprites advance in array order, one call each per tick.
                sprite.uploadNextFrame();
            }
        }
    }
}
