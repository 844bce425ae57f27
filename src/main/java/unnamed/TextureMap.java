/*
 * Builds a texture atlas and keeps it animated. clearRegistry asks blocks, items and other
 * renderers to register sprites through resolveByName. write then loads each registered sprite's
 * image and extra mip levels, lowers the mip level count to fit the smallest sprite, builds
 * mipmaps, stitches the sprites plus a generated missing sprite, and uploads each stitched
 * sprite's first frame. Registered sprites that were not stitched copy the missing sprite.
 * Stitched sprites with an animation go into pendingSprites, which tick/uploadSprites advance on
 * each call.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A constructor with type 0 or 1 stores the instance in the static blockTextureMap or
 * itemTextureMap field, so a later instance of the same type replaces the earlier one there.
 */
public final class TextureMap extends ResourceHandle implements LayerResolver
{
    /**
     * Sprites stitched by the last write, keyed by sprite name; getOrCreateSprite reads it and
     * falls back to missingSprite.
     */
    private Map<String, AtlasSprite> spriteMap;
    /**
     * Counter handed out as lastFrame to sprites that have none yet; write resets it to 0 and
     * gives 0 to missingSprite first.
     */
    private int nextSpriteIndex;
    /**
     * Compared against 1.0f in write: above 1 the missing sprite is built at 32 × 32 instead of 16
     * × 16, and loadFromImages receives true.
     */
    public int scale;
    /**
     * Folder that locationForFrame inserts for names without a reserved prefix; also used in log
     * lines and the debug image file name.
     */
    private String basePath;
    private static Logger LOGGER;
    private int minIndex;
    public static TextureMap blockTextureMap;
    /**
     * Requested mip level count; write may lower it to what the smallest loaded sprite allows, and
     * the lowered value stays for later calls.
     */
    public int mipmapLevels;
    private AtlasSprite[] spriteArray;
    private int pendingCount;
    public int minLevel;
    private double sizeFactor;
    private CooldownBar stitcher;
    private double borderScale;
    /**
     * Every sprite requested through resolveByName since the last clearRegistry; write loads,
     * mipmaps and stitches from this map.
     */
    private Map<String, AtlasSprite> registeredSprites;
    public int textureType;
    /**
     * When true, the load loop and mipmap loop in write stop early; set from the constructor flag
     * and debugDump, and reset to false by write after the mipmap loop.
     */
    private boolean aborted;
    public static ResourceLocation missingLocation;
    /** The block atlas (missingLocation), as the shadow pass binds it. */
    public static ResourceLocation ACTIVE_TARGET;
    public static TextureMap itemTextureMap;
    private ExpressionFunction textureStorage;
    /**
     * Fallback sprite, rebuilt by each write and copied into every registered sprite that was not
     * stitched.
     */
    private AtlasSprite missingSprite;
    /**
     * Read once, from a system property, in the static initializer; it only matters to the
     * three-argument constructor.
     */
    private static boolean debugDump;
    /**
     * Animated sprites from the last write; uploadSprites ticks them and write clears the list
     * before reloading.
     */
    private List<AtlasSprite> pendingSprites;
    public int frameCount;
    public static ResourceLocation emptyLocation;
    private int unusedCount;
    
    static {
        // Boolean.parseBoolean is true only when the property value, or the given default, equals
        // "true" ignoring case.
        TextureMap.debugDump = Boolean.parseBoolean(System.getProperty(ConstantStringTable.stringTable[953], StringTable2.entries[130]));
        TextureMap.LOGGER = LogManager.getLogger();
        TextureMap.missingLocation = new ResourceLocation(ConstantStringTable.stringTable[954]);
        TextureMap.ACTIVE_TARGET = TextureMap.missingLocation;
        TextureMap.emptyLocation = new ResourceLocation(ConstantStringTable.stringTable[955]);
        TextureMap.blockTextureMap = null;
        TextureMap.itemTextureMap = null;
    }
    
    /**
     * True for the first two ImageScaler sentinels, and for any sprite while mipmaps are active;
     * false otherwise. uploadSprites uses it to choose which pending sprites tick in an item
     * atlas.
     */
    private static boolean isPlaceholder(final AtlasSprite atlasSprite) {
        if (atlasSprite != ImageScaler.sentinelOne && atlasSprite != ImageScaler.sentinelTwo) {
            if (!Config2.isMipmapsActive()) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final void write(final ResourceLocator resourceLocator) {
        TextureLoader2.currentLocator = resourceLocator;
        this.nextSpriteIndex = 0;
        int[] baseData;
        if (this.scale > 1.0f) {
            this.missingSprite.width = 32;
            this.missingSprite.height = 32;
            baseData = new int[1024];
            // The shared base pixels are copied into a 1024-int (32 × 32) buffer, so any change
            // buildMipmaps makes lands in this buffer rather than in MipmapGenerator.baseData.
            System.arraycopy(MipmapGenerator.baseData, 0, baseData, 0, MipmapGenerator.baseData.length);
            MipmapGenerator.buildMipmaps(baseData, 16, 16, 8);
        }
        else {
            baseData = MipmapGenerator.baseData;
            this.missingSprite.width = 16;
            this.missingSprite.height = 16;
        }
        final int[][] array;
        (array = new int[this.mipmapLevels + 1][])[0] = baseData;
        this.missingSprite.setFrames(Lists.newArrayList(new int[][][] { array }));
        final AtlasSprite missingSprite = this.missingSprite;
        final int nextSpriteIndex = this.nextSpriteIndex;
        this.nextSpriteIndex = nextSpriteIndex + 1;
        // The counter was just reset, so missingSprite always gets index 0 and the sprites
        // registered later start at 1.
        missingSprite.lastFrame = nextSpriteIndex;
        this.release();
        final TextureMap textureMap = this;
        TextureLoader2.currentLocator = resourceLocator;
        Config2.logInfo(ConstantStringTable.stringTable[917] + textureMap.basePath);
        ProxyHolder.release();
        // Rebuilding the registry here means the loop below only sees sprites registered during
        // this rebuild. Each new sprite takes the next index through resolveByName: with
        // missingSprite at 0, the first new sprite gets 1.
        textureMap.clearRegistry();
        final int maxTextureSize;
        final Stitcher stitcher = new Stitcher(maxTextureSize = ImageScaler.getMaxTextureSize(), maxTextureSize, true, 0, textureMap.mipmapLevels);
        textureMap.spriteMap.clear();
        textureMap.pendingSprites.clear();
        // Smallest side among the sprites that loaded; it stays Integer.MAX_VALUE if none of them
        // loaded.
        int i = Integer.MAX_VALUE;
        ReflectUtil.callHook(ReflectUtil.startHook, textureMap);
        for (final Map.Entry<String, AtlasSprite> entry : textureMap.registeredSprites.entrySet()) {
            if (textureMap.aborted) {
                break;
            }
            final ResourceLocation resourceLocation = new ResourceLocation(entry.getKey());
            final ResourceLocation locationForFrame = textureMap.locationForFrame(resourceLocation, 0);
            final AtlasSprite atlasSprite;
            // Sprites kept from an earlier registration keep their index; only those still at a
            // negative lastFrame get a new one.
            if ((atlasSprite = entry.getValue()).lastFrame < 0) {
                final int nextSpriteIndex2 = textureMap.nextSpriteIndex;
                textureMap.nextSpriteIndex = nextSpriteIndex2 + 1;
                atlasSprite.lastFrame = nextSpriteIndex2;
            }
            try {
                final ResourceLoader3 resourceLoader3 = TextureLoader2.openLocation(resourceLocator, locationForFrame);
                // Slot 0 holds the base image, and slots 1 to mipmapLevels can hold separately
                // supplied mip images.
                final BufferedImage[] array2 = new BufferedImage[1 + textureMap.mipmapLevels];
                try (InputStream imageStream = resourceLoader3.openStream()) {
                    array2[0] = ImageIO.read(imageStream);
                }
                SettingsSnapshot settingsSnapshot;
                if ((settingsSnapshot = (SettingsSnapshot)resourceLoader3.findResource(LiteralStrings.literals[305])) != null) {
                    final List<Integer> list;
                    // When the section lists any levels, the base image must have power-of-two
                    // sides. Otherwise the RuntimeException thrown here is caught below and the
                    // sprite is skipped.
                    if (!(list = (List<Integer>)Collections.unmodifiableList(settingsSnapshot.entries)).isEmpty()) {
                        final int width = array2[0].getWidth();
                        final int height = array2[0].getHeight();
                        if (MathHelper.nextPowerOfTwo(width) != width || MathHelper.nextPowerOfTwo(height) != height) {
                            throw new RuntimeException(ConstantStringTable.stringTable[919]);
                        }
                    }
                    final Iterator<Integer> iterator2 = list.iterator();
                    while (iterator2.hasNext()) {
                        final int intValue;
                        // Only indexes from 1 to length − 2 load. For example, with mipmapLevels 4
                        // the array has length 5, so levels 1, 2 and 3 are read, while 0 and 4 are
                        // ignored.
                        if ((intValue = iterator2.next()) > 0 && intValue < array2.length - 1) {
                            // Duplicate level numbers in the list are read only once; a level that
                            // is already filled is left alone.
                            if (array2[intValue] == null) {
                                final ResourceLocation locationForFrame2 = textureMap.locationForFrame(resourceLocation, intValue);
                                try (InputStream levelStream = TextureLoader2.openLocation(resourceLocator, locationForFrame2).openStream()) {
                                    array2[intValue] = ImageIO.read(levelStream);
                                }
                                catch (IOException ex) {
                                    // A missing level image is only logged; its slot stays null
                                    // and the sprite still loads from the images it has.
                                    TextureMap.LOGGER.error(ConstantStringTable.stringTable[920], new Object[] { intValue, locationForFrame2, ex });
                                }
                            }
                        }
                    }
                }
                atlasSprite.loadFromImages(array2, (IndexedItemList)resourceLoader3.findResource(ConstantStringTable.stringTable[921]), textureMap.scale > 1.0f);
            }
            catch (RuntimeException ex2) {
                TextureMap.LOGGER.error(ConstantStringTable.stringTable[922] + locationForFrame, ex2);
                final String message = ex2.getMessage();
                if (!ReflectUtil.guard.isEnabled()) {
                    final Object method = ReflectUtil.lookupMethod(ReflectUtil.logMethod);
                    ReflectUtil.invokeMethod(method, ReflectUtil.guard, locationForFrame, message);
                }
                continue;
            }
            catch (IOException ex3) {
                TextureMap.LOGGER.error(ConstantStringTable.stringTable[923] + locationForFrame + StringTable2.entries[291] + ex3.getClass().getName());
                if (!ReflectUtil.fallbackGuard.isEnabled()) {
                    final Object method = ReflectUtil.lookupMethod(ReflectUtil.logMethod);
                    ReflectUtil.invokeMethod(method, ReflectUtil.fallbackGuard, locationForFrame);
                }
                continue;
            }
            // Example: sprites of 16 × 16 and 32 × 8 leave i at 8.
            i = Math.min(i, Math.min(atlasSprite.width, atlasSprite.height));
            stitcher.addSprite(atlasSprite);
        }
        int levels;
        // The level count is capped by MathHelper.trailingZeros of the smallest loaded side, with
        // negative results clamped to 0. Since mipmapLevels is only assigned when the cap is
        // lower, it can shrink here but never grow.
        if ((levels = MathHelper.trailingZeros(i)) < 0) {
            levels = 0;
        }
        if (levels < textureMap.mipmapLevels) {
            TextureMap.LOGGER.info(ConstantStringTable.stringTable[924], new Object[] { textureMap.basePath, textureMap.mipmapLevels, levels, i });
            textureMap.mipmapLevels = levels;
        }
        // Runs over every registered sprite, including the ones that failed to load. Any throwable
        // becomes a crash report with the sprite's name, size, frame count and level count, and
        // the whole rebuild stops.
        final Iterator<AtlasSprite> iterator3 = textureMap.registeredSprites.values().iterator();
        while (iterator3.hasNext()) {
            if (textureMap.aborted) {
                break;
            }
            final AtlasSprite atlasSprite2 = iterator3.next();
            try {
                atlasSprite2.createMipmapTextures(textureMap.mipmapLevels);
            }
            catch (Throwable t) {
                final CrashReport crashReport;
                final DebugTrace debugTrace;
                (debugTrace = (crashReport = CrashReport.fromThrowable(t, ConstantStringTable.stringTable[925])).addCategory(ConstantStringTable.stringTable[926], 1)).runAndRecord(ConstantStringTable.stringTable[927], () -> atlasSprite2.spriteName);
                debugTrace.runAndRecord(ConstantStringTable.stringTable[928], () -> new StringBuilder().append(atlasSprite2.width).append(ConstantStringTable.stringTable[952]).append(atlasSprite2.height).toString());
                debugTrace.runAndRecord(ConstantStringTable.stringTable[929], () -> atlasSprite2.getFrameCount() + ConstantStringTable.stringTable[951]);
                debugTrace.addEntry(ConstantStringTable.stringTable[930], textureMap.mipmapLevels);
                throw new WrappedErrorException(crashReport);
            }
        }
        // The missing sprite gets its mipmaps only after the level count is final, and it is the
        // last sprite added to the stitcher.
        textureMap.missingSprite.createMipmapTextures(textureMap.mipmapLevels);
        stitcher.addSprite(textureMap.missingSprite);
        textureMap.aborted = false;
        try {
            // A LoadException2 from stitching is rethrown unchanged, so nothing is uploaded and
            // spriteMap stays empty.
            stitcher.stitch();
        }
        catch (LoadException2 loadException) {
            throw loadException;
        }
        Config2.logInfo(new StringBuilder().append(ConstantStringTable.stringTable[931]).append(textureMap.basePath).append(StringTable2.entries[291]).append(stitcher.width).append(StringTable2.entries[538]).append(stitcher.height).toString());
        final int width2 = stitcher.width;
        final int height2 = stitcher.height;
        BufferedImage bufferedImage = null;
        // The debug image is made only when this system property matches. It is filled yellow
        // (type 2 is TYPE_INT_ARGB), so atlas areas that no sprite covers stand out.
        if (System.getProperty(ConstantStringTable.stringTable[932], StringTable2.entries[131]).equalsIgnoreCase(StringTable2.entries[130])) {
            final BufferedImage bufferedImage2;
            final Graphics2D graphics;
            (graphics = (bufferedImage2 = new BufferedImage(width2, height2, 2)).createGraphics()).setPaint(new Color(255, 255, 0));
            graphics.fillRect(0, 0, bufferedImage2.getWidth(), bufferedImage2.getHeight());
            bufferedImage = bufferedImage2;
        }
        final Logger logger = TextureMap.LOGGER;
        final String s = ConstantStringTable.stringTable[933];
        final Object[] array3 = new Object[3];
        array3[0] = stitcher.width;
        array3[1] = stitcher.height;
        array3[2] = textureMap.basePath;
        logger.info(s, array3);
        // The atlas storage is prepared through whichever upload path is configured, with the
        // atlas size, mip level count and stitched dimensions. The per-sprite upload below uses
        // the same choice.
        if (Config2.isUploadEnabled()) {
            TextureLoader2.uploadTexture(textureMap.getAtlasSize(), textureMap.mipmapLevels, stitcher.width, stitcher.height, textureMap);
        }
        else {
            MipmapGenerator.uploadPixels(textureMap.getAtlasSize(), textureMap.mipmapLevels, stitcher.width, stitcher.height, textureMap.scale);
        }
        // Working copy of the registry: each stitched name is removed, so whatever is left
        // afterwards is a registered sprite the stitcher did not return.
        final HashMap<String, AtlasSprite> hashMap = Maps.newHashMap(textureMap.registeredSprites);
        for (final AtlasSprite atlasSprite3 : (List<AtlasSprite>)stitcher.getStitchedSprites()) {
            if (Config2.isUploadEnabled()) {
                final AtlasSprite prepareSprite = TextureLoader2.prepareSprite(atlasSprite3);
                TextureLoader2.logSprite(prepareSprite.spriteName);
            }
            hashMap.remove(atlasSprite3.spriteName);
            textureMap.spriteMap.put(atlasSprite3.spriteName, atlasSprite3);
            try {
                if (Config2.isUploadEnabled()) {
                    // Uploads the sprite's first frame at its stitched origin; both paths take the
                    // same arguments.
                    TextureLoader2.uploadFrame(atlasSprite3.getFrameData(0), atlasSprite3.width, atlasSprite3.height, atlasSprite3.originX, atlasSprite3.originY, false, false);
                }
                else {
                    MipmapGenerator.uploadFrame(atlasSprite3.getFrameData(0), atlasSprite3.width, atlasSprite3.height, atlasSprite3.originX, atlasSprite3.originY, false, false);
                }
                if (bufferedImage != null) {
                    final BufferedImage bufferedImage3 = bufferedImage;
                    final AtlasSprite atlasSprite4 = atlasSprite3;
                    if (atlasSprite4.getFrameCount() <= 0) {
                        Config2.logWarning(new StringBuilder().append(ConstantStringTable.stringTable[949]).append(atlasSprite4.spriteName).toString());
                    }
                    else {
                        // Copies level 0 of frame 0 into the debug image at the sprite's origin,
                        // using the sprite width as the scan width.
                        bufferedImage3.setRGB(atlasSprite4.originX, atlasSprite4.originY, atlasSprite4.width, atlasSprite4.height, atlasSprite4.getFrameData(0)[0], 0, atlasSprite4.width);
                    }
                }
            }
            catch (Throwable t2) {
                // An upload failure becomes a crash report naming the atlas path and the sprite,
                // and the rebuild stops there.
                final CrashReport crashReport3;
                final DebugTrace debugTrace2;
                (debugTrace2 = (crashReport3 = CrashReport.fromThrowable(t2, ConstantStringTable.stringTable[934])).addCategory(ConstantStringTable.stringTable[935], 1)).addEntry(ConstantStringTable.stringTable[936], textureMap.basePath);
                debugTrace2.addEntry(ConstantStringTable.stringTable[937], atlasSprite3);
                throw new WrappedErrorException(crashReport3);
            }
            // Only animated sprites keep their frame data, because uploadSprites needs it later;
            // static sprites drop theirs once uploaded.
            if (atlasSprite3.animation != null) {
                textureMap.pendingSprites.add(atlasSprite3);
            }
            else {
                atlasSprite3.frames.clear();
            }
        }
        final Iterator<AtlasSprite> iterator5 = hashMap.values().iterator();
        while (iterator5.hasNext()) {
            final AtlasSprite atlasSprite5;
            (atlasSprite5 = iterator5.next()).copyFrom(textureMap.missingSprite);
        }
        if (bufferedImage != null) {
            // The file name replaces each '/' in basePath with '_', so "textures/blocks" becomes
            // "textures_blocks".
            writeDebugImage(bufferedImage, ConstantStringTable.stringTable[938] + textureMap.basePath.replace('/', '_') + StringTable2.entries[333]);
        }
        ReflectUtil.callHook(ReflectUtil.endHook, textureMap);
    }
    
    /**
     * Each remaining sentinel pair is gated by its own config flag, sentinelOne and sentinelTwo
     * always pass, and every other sprite passes only while shadows are enabled.
     */
    private static boolean isLoadable(final AtlasSprite atlasSprite) {
        if (atlasSprite == ImageScaler.sentinelThree || atlasSprite == ImageScaler.sentinelFour) {
            return Config2.isDefaultAllowed();
        }
        if (atlasSprite == ImageScaler.sentinelFive || atlasSprite == ImageScaler.sentinelSix) {
            return Config2.isSaveFramebuffer();
        }
        if (atlasSprite == ImageScaler.sentinelSeven || atlasSprite == ImageScaler.sentinelEight) {
            return Config2.isFastRender();
        }
        if (atlasSprite == ImageScaler.sentinelNine) {
            return Config2.isOptimizedUpload();
        }
        if (atlasSprite != ImageScaler.sentinelOne && atlasSprite != ImageScaler.sentinelTwo) {
            return Config2.isShadowsEnabled();
        }
        return true;
    }
    
    @Override
    public final void tick() {
        this.uploadSprites();
    }
    
    /**
     * Runs write and turns an IOException into a warning naming basePath plus a stack trace;
     * runtime exceptions and crash-report errors still propagate.
     */
    public final void stitchSafely(final ResourceLocator resourceLocator) {
        try {
            // keeps the IOException handler below legal
            if (false) {
                throw (IOException)null;
            }
            this.write(resourceLocator);
        }
        catch (IOException ex) {
            Config2.logWarning(ConstantStringTable.stringTable[948] + this.basePath);
            ex.printStackTrace();
        }
    }
    
    /**
     * Returns null for a name that has not been registered since the last clearRegistry.
     */
    public final AtlasSprite getRegisteredSprite(final String s) {
        return this.registeredSprites.get(s);
    }
    
    public final ResourceLocation resolveLocation(final ResourceLocation resourceLocation, final int n) {
        return this.locationForFrame(resourceLocation, n);
    }

    /**
     * Maps a sprite location and mip level to its image file. Names with a reserved prefix keep
     * their own path and only get the suffix (plus the level for n > 0). Every other name is
     * formatted with basePath in front. Level 0 never carries a level number.
     */
    public final ResourceLocation locationForFrame(final ResourceLocation resourceLocation, final int n) {
        if (this.hasReservedName(resourceLocation)) {
            if (n == 0) {
                return new ResourceLocation(resourceLocation.namespace, new StringBuilder().append(resourceLocation.path).append(StringTable2.entries[333]).toString());
            }
            return new ResourceLocation(resourceLocation.namespace, new StringBuilder().append(resourceLocation.path).append(ConstantStringTable.stringTable[939]).append(n).append(StringTable2.entries[333]).toString());
        }
        else {
            if (n == 0) {
                return new ResourceLocation(resourceLocation.namespace, String.format(ConstantStringTable.stringTable[940], this.basePath, resourceLocation.path, StringTable2.entries[333]));
            }
            return new ResourceLocation(resourceLocation.namespace, String.format(ConstantStringTable.stringTable[941], this.basePath, resourceLocation.path, n, StringTable2.entries[333]));
        }
    }
    
    /**
     * The input is lower-cased first, so the prefix check ignores case.
     */
    private static boolean hasReservedPrefix(final String s) {
        final String lowerCase;
        if ((lowerCase = s.toLowerCase()).startsWith(StringPool.strings[154])) {
            return true;
        }
        if (lowerCase.startsWith(ConstantStringTable.stringTable[944])) {
            return true;
        }
        return false;
    }
    
    /**
     * The collections and counters are set before clearRegistry, because registrants call
     * resolveByName, which needs registeredSprites, missingSprite and nextSpriteIndex. aborted is
     * assigned last, after registration has finished.
     */
    public TextureMap(final int textureType, final String basePath, final boolean b) {
        this.registeredSprites = Maps.newHashMap();
        this.spriteMap = Maps.newHashMap();
        this.scale = 1;
        this.missingSprite = new AtlasSprite(ConstantStringTable.stringTable[916]);
        this.pendingSprites = Lists.newArrayList();
        this.aborted = false;
        this.nextSpriteIndex = 0;
        this.frameCount = 0;
        this.minLevel = 0;
        this.textureType = textureType;
        this.basePath = basePath;
        if (this.textureType == 0) {
            TextureMap.blockTextureMap = this;
        }
        if (this.textureType == 1) {
            TextureMap.itemTextureMap = this;
        }
        this.clearRegistry();
        this.aborted = (b && TextureMap.debugDump);
    }
    
    /**
     * The two-argument form never sets aborted, whatever debugDump is.
     */
    public TextureMap(final int n, final String s) {
        this(n, s, false);
    }
    
    /**
     * Writes into the game directory; any failure is printed and swallowed, so a failed debug dump
     * never stops a rebuild.
     */
    private static void writeDebugImage(final BufferedImage bufferedImage, final String s) {
        try {
            ImageIO.write(bufferedImage, ConstantStringTable.stringTable[950], new File(Config2.getDisplayWidth().gameDir, s));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Type 0 atlases register icons for every block whose mapColor differs from noMapColor, then
     * let the client buffer, entity renderers and connected-texture rules add theirs. Type 1 loads
     * tables instead. Every type then refreshes each non-null actor whose priority equals
     * textureType.
     */
    private void clearRegistry() {
        this.registeredSprites.clear();
        if (this.textureType == 0) {
            for (final Block block : (Iterable<Block>)Block.blockRegistry) {
                if (block.mapColor != Block2.noMapColor) {
                    block.registerBlockIcons(this);
                }
            }
            GameClient.getInstance().buffer.addTextureMap(this);
            EntityRenderDispatcher.instance.registerTextureMap(this);
            ConnectedTextures.loadConnectedRules(this);
        }
        if (this.textureType == 1) {
            TableCache.loadTables(this);
        }
        for (final Actor registryEntry : (Iterable<Actor>)Actor.itemRegistry) {
            if (registryEntry != null && registryEntry.getPriority() == this.textureType) {
                registryEntry.refreshFor(this);
            }
        }
    }
    
    /**
     * Never returns null: a name missing from spriteMap yields missingSprite, and the map is not
     * changed.
     */
    public final AtlasSprite getOrCreateSprite(final String s) {
        AtlasSprite atlasSprite2;
        if ((atlasSprite2 = this.spriteMap.get(s)) == null) {
            atlasSprite2 = this.missingSprite;
        }
        return atlasSprite2;
    }
    
    @Override
    public final FloatStatsProvider resolveByName(final String s) {
        if (s == null) {
            throw new IllegalArgumentException(ConstantStringTable.stringTable[942]);
        }
        // Character 92 is a backslash; names containing one are rejected unless they start with a
        // reserved prefix.
        if (s.indexOf(92) != -1 && !hasReservedPrefix(s)) {
            throw new IllegalArgumentException(ConstantStringTable.stringTable[943]);
        }
        Object sprite;
        // For item atlases with the resolver enabled, an unregistered name is first offered to the
        // reflective resolver; whatever that returns is used without being stored in
        // registeredSprites.
        if ((sprite = this.registeredSprites.get(s)) == null && this.textureType == 1 && ReflectUtil.resolver.isEnabled()) {
            sprite = ReflectUtil.resolveValue(ReflectUtil.resolver, s);
        }
        if (sprite == null) {
            AtlasSprite atlasSprite;
            // Item atlases build special sprite classes for two specific names; every other name
            // gets a plain AtlasSprite.
            if (this.textureType == 1) {
                if (StringPool.strings[145].equals(s)) {
                    atlasSprite = new AnimatedSprite(s);
                }
                else if (StringPool.strings[144].equals(s)) {
                    atlasSprite = new SpinWheel(s);
                }
                else {
                    atlasSprite = new AtlasSprite(s);
                }
            }
            else {
                atlasSprite = new AtlasSprite(s);
            }
            this.registeredSprites.put(s, atlasSprite);
            if (atlasSprite.lastFrame < 0) {
                final int nextSpriteIndex = this.nextSpriteIndex;
                this.nextSpriteIndex = nextSpriteIndex + 1;
                atlasSprite.lastFrame = nextSpriteIndex;
            }
            sprite = atlasSprite;
        }
        // The result is cast, so whatever the registry or the resolver returned must implement
        // FloatStatsProvider.
        return (FloatStatsProvider)sprite;
    }
    
    private boolean hasReservedName(final ResourceLocation resourceLocation) {
        return hasReservedPrefix(resourceLocation.path);
    }
    
    /**
     * Ticks pending animated sprites into the current atlas, then, if enabled, into a second
     * target for linked sprites. activeLocator is set for the length of the call and cleared at
     * the end.
     */
    public final void uploadSprites() {
        if (Config2.isUploadEnabled()) {
            TextureLoader2.activeLocator = TextureLoader2.createLocator(this);
        }
        int n = 0;
        int n2 = 0;
        MipmapGenerator.prepare(this.getAtlasSize());
        for (final AtlasSprite atlasSprite : this.pendingSprites) {
            // Block atlases (type 0) tick only sprites that pass isLoadable, item atlases (type 1)
            // tick only those that pass isPlaceholder, and any other type ticks every pending
            // sprite.
            if ((this.textureType != 0) ? (this.textureType == 1 && !isPlaceholder(atlasSprite)) : !isLoadable(atlasSprite)) {
                continue;
            }
            atlasSprite.tick();
            if (atlasSprite.nextSprite != null) {
                n = 1;
            }
            if (atlasSprite.derivedSprite != null) {
                n2 = 1;
            }
        }
        if (Config2.isUploadEnabled()) {
            if (n != 0) {
                // Linked sprites tick against the locator's block-sized target. The two sentinels
                // first copy their frameIndex so the linked copy shows the same frame.
                MipmapGenerator.prepare(TextureLoader2.createLocator(this).blockSize);
                for (final AtlasSprite atlasSprite2 : this.pendingSprites) {
                    // This second pass filters with isLoadable whatever the atlas type is.
                    if (atlasSprite2.nextSprite != null && isLoadable(atlasSprite2)) {
                        if (atlasSprite2 == ImageScaler.sentinelOne || atlasSprite2 == ImageScaler.sentinelTwo) {
                            atlasSprite2.nextSprite.frameIndex = atlasSprite2.frameIndex;
                        }
                        atlasSprite2.nextSprite.tick();
                    }
                }
            }
            if (n2 != 0) {
                // Same pass for derived sprites, against the item-sized target.
                MipmapGenerator.prepare(TextureLoader2.createLocator(this).itemSize);
                for (final AtlasSprite atlasSprite3 : this.pendingSprites) {
                    if (atlasSprite3.derivedSprite != null && isLoadable(atlasSprite3)) {
                        if (atlasSprite3 == ImageScaler.sentinelOne || atlasSprite3 == ImageScaler.sentinelTwo) {
                            atlasSprite3.derivedSprite.frameIndex = atlasSprite3.frameIndex;
                        }
                        atlasSprite3.derivedSprite.tick();
                    }
                }
            }
            if (n != 0 || n2 != 0) {
                // Points uploads back at this atlas's size after one of the alternate targets was
                // used.
                MipmapGenerator.prepare(this.getAtlasSize());
            }
        }
        if (Config2.isUploadEnabled()) {
            TextureLoader2.activeLocator = null;
        }
    }
}
