/*
 * Models one sprite in a texture atlas: its pixel frames (each an array of ARGB pixel arrays, one
 * per mip level), its UV rectangle in the atlas, and optional animation data. loadFromImages reads
 * the image levels, splits an animation strip into square frames and may attach companion sprites
 * read from resources. createMipmapTextures then builds the mip levels and passes them through
 * setFrames, which fills transparent pixels. The UVs stay zero until updateBounds or copyFrom sets
 * them; updateBounds also pushes the same atlas position down the derivedSprite and nextSprite
 * chain. tick advances the animation and uploads each new frame through MipmapGenerator.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.lwjgl.opengl.GL11;

public class AtlasSprite implements FloatStatsProvider {
   /**
    * One entry per animation frame; each entry is indexed by mip level and may be null where
    * metadata skipped that frame.
    */
   public List<int[][]> frames = Lists.newArrayList();
   /**
    * Position in the animation list, not a direct index into frames; tick looks the frame number
    * up with animation.getKey.
    */
   public int frameIndex;
   private int frameTick;
   public int width;
   public int height;
   private float minU;
   private float minV;
   private float maxU;
   private float maxV;
   public int originX;
   public int originY;
   private boolean clamped;
   public String spriteName;
   public IndexedItemList animation;
   private IntBuffer[] uploadBuffers;
   /**
    * A value of -1 means no GL texture is held; loadFromImages deletes any held texture before
    * reloading.
    */
   private int glTextureId = -1;
   public int lastFrame = -1;
   private ProfileCache ticker;
   /**
    * When true, the sprite carries an 8-pixel border on every side, so width and height are 16
    * larger than the source image.
    */
   private boolean awaitingResult;
   private boolean loaded;
   private int tileSize;
   private int tileCount;
   private int pendingTicks;
   private int frameOffset;
   /**
    * Set on companion sprites; it turns off transparent-pixel filling and stops them loading
    * companions of their own.
    */
   private boolean derived = false;
   public AtlasSprite derivedSprite = null;
   public AtlasSprite nextSprite = null;
   private MipmapTexture[] spriteFrames;
   private float biasU;
   private float biasV;
   private int baseLevel = 0;

   /**
    * The interface getters expose the UV bounds and size: getWidth2 and getHeight2 give minU and
    * minV, getScale and getOffset give maxU and maxV, and getWidth3 and getCount give width and
    * height.
    */
   @Override
   public final float getWidth2() {
      return this.minU;
   }

   @Override
   public final float getHeight2() {
      return this.minV;
   }

   @Override
   public final float getScale() {
      return this.maxU;
   }

   @Override
   public final float getOffset() {
      return this.maxV;
   }

   @Override
   public final int getWidth3() {
      return this.width;
   }

   @Override
   public final int getCount() {
      return this.height;
   }

   @Override
   public final String getLabel() {
      return this.spriteName;
   }

   /**
    * Turns the atlas pixel position into UVs, pulled inward by 0.01 texel; e.g. texWidth 256, x
    * 16, width 16 gives minU = 0.0625 + 0.000039 and maxU = 0.125 - 0.000039.
    */
   public final void updateBounds(int texWidth, int texHeight, int x, int y, boolean clamp) {
      AtlasSprite sprite = this;

      // The loop walks the nextSprite chain, giving every sprite in it the same position, while
      // derivedSprite branches are handled by recursion.
      while (true) {
         sprite.originX = x;
         sprite.originY = y;
         sprite.clamped = clamp;
         float marginU = (float)((double)0.01F / texWidth);
         float marginV = (float)((double)0.01F / texHeight);
         sprite.minU = (float)x / texWidth + marginU;
         sprite.maxU = (float)(x + sprite.width) / texWidth - marginU;
         sprite.minV = (float)y / texHeight + marginV;
         sprite.maxV = (float)(y + sprite.height) / texHeight - marginV;
         // With the padded border the UVs move in by 8 texels more; e.g. width 32 at x 16 in 256
         // gives minU ≈ 0.0938 and maxU ≈ 0.1562, covering only the 16 source pixels.
         if (sprite.awaitingResult) {
            float insetU = (float)8.0F;
            float insetV = (float)8.0F;
            sprite.minU += (float)insetU / texWidth;
            sprite.maxU -= (float)insetU / texWidth;
            sprite.minV += (float)insetV / texHeight;
            sprite.maxV -= (float)insetV / texHeight;
         }

         Math.min(sprite.minU, sprite.maxU);
         Math.min(sprite.minV, sprite.maxV);
         if (sprite.derivedSprite != null) {
            sprite.derivedSprite.updateBounds(texWidth, texHeight, x, y, clamp);
         }

         if (sprite.nextSprite == null) {
            return;
         }

         sprite = sprite.nextSprite;
      }
   }

   public AtlasSprite(String name) {
      this.spriteName = name;
   }

   /**
    * Copies only position, size, clamp flag and UVs; frames and animation stay as they were.
    */
   public final void copyFrom(AtlasSprite source) {
      this.originX = source.originX;
      this.originY = source.originY;
      this.width = source.width;
      this.height = source.height;
      this.clamped = source.clamped;
      this.minU = source.minU;
      this.maxU = source.maxU;
      this.minV = source.minV;
      this.maxV = source.maxV;
      Math.min(this.minU, this.maxU);
      Math.min(this.minV, this.maxV);
   }

   public final int getFrameCount() {
      return this.frames.size();
   }

   /**
    * Replaces the frame list and then fills near-transparent pixels in every non-null level,
    * unless the sprite name starts with the prefix held in the string table; frames added to the
    * list directly skip this step.
    */
   public final void setFrames(List<int[][]> frames) {
      this.frames = frames;

      for (int frame = 0; frame < this.frames.size(); frame++) {
         int[][] frameData = this.frames.get(frame);
         if (frameData != null && !this.spriteName.startsWith(StringConstants2.stringTable[139])) {
            for (int level = 0; level < frameData.length; level++) {
               int[] layerData = frameData[level];
               if (layerData != null) {
                  this.fillTransparentPixels(layerData);
               }
            }
         }
      }
   }

   // Replaces nearly transparent pixels with the average color of the visible ones
   private void fillTransparentPixels(int[] pixels) {
      if (!this.derived) {
         long rSum = 0L;
         long gSum = 0L;
         long bSum = 0L;
         long count = 0L;

         for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            int alpha = color >>> 24;
            if (alpha >= 16) {
               int r = color >> 16 & 0xFF;
               int g = color >> 8 & 0xFF;
               int b = color & 0xFF;
               rSum += r;
               gSum += g;
               bSum += b;
               count++;
            }
         }

         if (count > 0L) {
            int avg = ((int)(rSum / count) << 16 | (int)(gSum / count) << 8) | (int)(bSum / count);

            for (int i = 0; i < pixels.length; i++) {
               int color = pixels[i];
               int alpha = color >>> 24;
               if (alpha <= 16) {
                  pixels[i] = avg;
               }
            }
         }
      }
   }

   /**
    * Works only on level 0; the mask 0xFF000000 splits pixels into those with any alpha, which are
    * averaged, and those with none, which get the average RGB with alpha left at zero.
    */
   private static void fillTransparentLayers(int[][] layers) {
      int[] base = layers[0];
      int count = 0;
      int sumR = 0;
      int sumG = 0;
      int sumB = 0;

      for (int i = 0; i < base.length; i++) {
         int color = base[i];
         int alpha = color & -16777216;
         if (alpha != 0) {
            sumR += color >> 16 & 0xFF;
            sumG += color >> 8 & 0xFF;
            sumB += color & 0xFF;
            count++;
         }
      }

      if (count != 0) {
         int avgR = sumR / count;
         int avgG = sumG / count;
         int avgB = sumB / count;

         for (int i = 0; i < base.length; i++) {
            int alpha = base[i] & -16777216;
            if (alpha == 0) {
               base[i] = avgR << 16 | avgG << 8 | avgB;
            }
         }
      }
   }

   public final void loadFromImages(BufferedImage[] images, IndexedItemList meta, boolean awaiting) {
      // Clears animation, frames and counters and drops any GL texture, so a reload starts from an
      // empty sprite.
      this.animation = null;
      this.setFrames(Lists.newArrayList());
      this.frameIndex = 0;
      this.frameTick = 0;
      if (this.glTextureId >= 0) {
         GL11.glDeleteTextures(this.glTextureId);
         this.glTextureId = -1;
      }

      this.awaitingResult = awaiting;
      int baseWidth = images[0].getWidth();
      int baseHeight = images[0].getHeight();
      this.width = baseWidth;
      this.height = baseHeight;
      // The extra 16 is the 8-pixel border on each side that generateMipmaps and updateBounds
      // expect.
      if (awaiting) {
         this.width += 16;
         this.height += 16;
      }

      int[][] layers = new int[images.length][];

      for (int level = 0; level < images.length; level++) {
         BufferedImage image;
         if ((image = images[level]) != null) {
            // Level i must be exactly the base size shifted right by i; e.g. a 64x64 base needs a
            // 16x16 level 2. Null levels are skipped and stay null.
            if (level > 0
               && (image.getWidth() != baseWidth >> level || image.getHeight() != baseHeight >> level)) {
               throw new RuntimeException(
                  String.format(StringConstants2.stringTable[132], level, image.getWidth(), image.getHeight(), baseWidth >> level, baseHeight >> level)
               );
            }

            layers[level] = new int[image.getWidth() * image.getHeight()];
            image.getRGB(0, 0, image.getWidth(), image.getHeight(), layers[level], 0, image.getWidth());
         }
      }

      // Without metadata the image is one still frame and must be square; only level 0 gets its
      // transparent pixels filled here.
      if (meta == null) {
         if (baseHeight != baseWidth) {
            throw new RuntimeException(StringConstants2.stringTable[133]);
         }

         fillTransparentLayers(layers);
         this.frames.add(this.generateMipmaps(layers, baseWidth, baseHeight));
      } else {
         // With metadata the image is a vertical strip of square frames, so a 16x64 image gives 4
         // frames, and the sprite height is set equal to its width.
         int frameCount = baseHeight / baseWidth;
         this.height = this.width;
         // Keyed metadata loads only the listed frame numbers, padding the gaps with null, and
         // throws for a number past the end of the strip.
         if (meta.size() > 0) {
            for (Integer key : (Set<Integer>) meta.getKeys()) {
               int frame = key;
               if (frame >= frameCount) {
                  throw new RuntimeException(StringConstants2.stringTable[134] + frame);
               }

               this.ensureFrameCapacity(frame);
               this.frames.set(frame, this.generateMipmaps(extractFrame(layers, baseWidth, baseWidth, frame), baseWidth, baseWidth));
            }

            this.animation = meta;
         } else {
            // Empty metadata loads every frame in order and builds a fresh list with one SlotIndex
            // per frame, using the default value from the metadata.
            ArrayList frameIndices = Lists.newArrayList();

            for (int frame = 0; frame < frameCount; frame++) {
               this.frames.add(this.generateMipmaps(extractFrame(layers, baseWidth, baseWidth, frame), baseWidth, baseWidth));
               frameIndices.add(new SlotIndex(frame, -1));
            }

            this.animation = new IndexedItemList(frameIndices, this.width, this.height, meta.defaultValue);
         }
      }

      // Companions are loaded only for non-derived sprites and only when extra sprites are
      // enabled; each gets baseLevel + 1 level slots and is then mipmapped to baseLevel.
      if (!this.derived && Config2.isExtraSpritesEnabled()) {
         this.baseLevel = Config2.getTextureAtlas().mipmapLevels;
         if (SpriteSettings.loadDerived) {
            String name = this.spriteName + StringConstants2.stringTable[147];
            ResourceLocation location = new ResourceLocation(name);
            ResourceLocation resolved = Config2.getTextureAtlas().resolveLocation(location, 0);
            // A missing resource is skipped; an IOException is logged and leaves the companion
            // unset, while other exceptions propagate.
            if (Config2.hasResource(resolved)) {
               try {
                  AtlasSprite sprite = new AtlasSprite(name);
                  sprite.derived = true;
                  // copyFrom runs first so that the companion's width, which
                  // loadFramesFromResource uses to scale and slice, matches this sprite.
                  sprite.copyFrom(this);
                  sprite.loadFramesFromResource(resolved, this.baseLevel + 1);
                  sprite.createMipmapTextures(this.baseLevel);
                  this.derivedSprite = sprite;
               } catch (IOException e) {
                  Config2.warn(StringConstants2.stringTable[148] + name);
                  Config2.warn(e.getClass().getName() + StringTable2.strings[98] + e.getMessage());
               }
            }
         }

         if (SpriteSettings.loadNext) {
            String name = this.spriteName + StringConstants2.stringTable[149];
            ResourceLocation location = new ResourceLocation(name);
            ResourceLocation resolved = Config2.getTextureAtlas().resolveLocation(location, 0);
            if (Config2.hasResource(resolved)) {
               try {
                  AtlasSprite sprite = new AtlasSprite(name);
                  sprite.derived = true;
                  sprite.copyFrom(this);
                  sprite.loadFramesFromResource(resolved, this.baseLevel + 1);
                  sprite.createMipmapTextures(this.baseLevel);
                  this.nextSprite = sprite;
               } catch (IOException e) {
                  Config2.warn(StringConstants2.stringTable[150] + name);
                  Config2.warn(e.getClass().getName() + StringTable2.strings[98] + e.getMessage());
               }
            }
         }
      }
   }

   /**
    * Without a border the levels pass through unchanged; otherwise each level is copied into a
    * padded array and handed to MipmapGenerator.downscale with a border of 8 >> level.
    */
   private int[][] generateMipmaps(int[][] layers, int width, int height) {
      if (!this.awaitingResult) {
         return layers;
      } else {
         int[][] result = new int[layers.length][];

         for (int i = 0; i < layers.length; i++) {
            int[] layer = layers[i];
            if (layer != null) {
               // The addition binds before the shift, so a width of 16 at level 1 gives (32 >> 1)
               // squared = 256 slots.
               int[] dest = new int[(width + 16 >> i) * (height + 16 >> i)];
               System.arraycopy(layer, 0, dest, 0, layer.length);
               result[i] = MipmapGenerator.downscale(dest, width >> i, height >> i, 8 >> i);
            }
         }

         return result;
      }
   }

   /**
    * Appends nulls until index is valid; e.g. size 2 and index 4 adds three nulls, giving size 5.
    */
   private void ensureFrameCapacity(int index) {
      if (this.frames.size() <= index) {
         for (int size = this.frames.size(); size <= index; size++) {
            this.frames.add(null);
         }
      }
   }

   /**
    * Null frames are not added, so the rebuilt list holds only loaded frames, in order. A failure
    * is rethrown inside a crash report that records the frame number and the level array lengths.
    */
   public final void createMipmapTextures(int maxLevel) {
      ArrayList mipmapped = Lists.newArrayList();

      for (int frame = 0; frame < this.frames.size(); frame++) {
         int[][] frameData;
         if ((frameData = this.frames.get(frame)) != null) {
            try {
               mipmapped.add(MipmapGenerator.buildMipLevels(maxLevel, this.width, frameData));
            } catch (Throwable e) {
               CrashReport report = CrashReport.fromThrowable(e, StringConstants2.stringTable[135]);
               String categoryName = StringConstants2.stringTable[136];
               DebugTrace category;
               (category = report.addCategory(categoryName, 1)).addEntry(StringConstants2.stringTable[137], Integer.valueOf(frame));
               category.runAndRecord(StringConstants2.stringTable[138], new ArrayLengthJoiner(this, frameData));
               throw new WrappedErrorException(report);
            }
         }
      }

      this.setFrames(mipmapped);
   }

   public final int[][] getFrameData(int frame) {
      return this.frames.get(frame);
   }

   /**
    * Once frameTick reaches the value stored for the current animation entry, it moves to the next
    * entry, wrapping around; e.g. with 3 entries, index 2 goes to 0.
    */
   public void tick() {
      if (this.animation != null) {
         this.frameTick++;
         if (this.frameTick >= this.animation.getValue(this.frameIndex)) {
            int prevIndex = this.animation.getKey(this.frameIndex);
            // An empty animation list falls back to the frame count, so the modulo never divides
            // by zero while frames exist.
            int count = this.animation.size() == 0 ? this.frames.size() : this.animation.size();
            this.frameIndex = (this.frameIndex + 1) % count;
            this.frameTick = 0;
            int index = this.animation.getKey(this.frameIndex);
            // Uploads only when the frame number changes and lies within the list, so repeated or
            // out-of-range entries cause no GL work.
            if (prevIndex != index && index >= 0 && index < this.frames.size()) {
               MipmapGenerator.uploadFrame(this.frames.get(index), this.width, this.height, this.originX, this.originY, false, false);
            }
         }
      }
   }

   /**
    * Frame index sits at offset index times the frame's level size in each level; e.g. base 16,
    * level 1, frame 2 copies 64 pixels starting at offset 128.
    */
   private static int[][] extractFrame(int[][] layers, int baseSize, int frameLen, int index) {
      int layerCount = layers.length;
      int[][] frames = new int[layerCount][];

      for (int level = 0; level < layers.length; level++) {
         int[] source = layers[level];
         if (source != null) {
            frames[level] = new int[(baseSize >> level) * (frameLen >> level)];
            System.arraycopy(source, index * frames[level].length, frames[level], 0, frames[level].length);
         }
      }

      return frames;
   }

   @Override
   public String toString() {
      String name = StringConstants2.stringTable[140];
      name += this.spriteName;
      name += '\'';
      name += StringConstants2.stringTable[141];
      name += this.frames.size();
      name += StringConstants2.stringTable[142];
      name += this.clamped;
      name += LiteralStrings.literals[254];
      name += this.originX;
      name += StringTable2.strings[828];
      name += this.originY;
      name += StringTable.strings[740];
      name += this.height;
      name += StringTable.strings[739];
      name += this.width;
      name += StringConstants2.stringTable[143];
      name += this.minU;
      name += StringConstants2.stringTable[144];
      name += this.maxU;
      name += StringConstants2.stringTable[145];
      name += this.minV;
      name += StringConstants2.stringTable[146];
      name += this.maxV;
      return name + '}';
   }

   @Override
   public final float getInterpolatedU(double u) {
      float range = this.maxU - this.minU;
      return this.minU + range * (float)u / 16.0F;
   }

   @Override
   public final float getInterpolatedV(double v) {
      float range = this.maxV - this.minV;
      return this.minV + range * ((float)v / 16.0F);
   }

   /**
    * Reads one image, scales it to this sprite's width and fills only level 0 of a maxLevel-long
    * array, leaving the other levels for createMipmapTextures. Frames are then split the same way
    * as in loadFromImages.
    */
   private void loadFramesFromResource(ResourceLocation resourceLocation, int maxLevel) throws IOException {
      ResourceLoader3 loader = Config2.getLoader(resourceLocation);
      BufferedImage image = ImageScaler.readImage(loader.openStream());
      if (this.width != image.getWidth()) {
         image = ImageScaler.scaleImage(image, this.width);
      }

      IndexedItemList metadata = (IndexedItemList)loader.findResource(ConstantStringTable.stringTable[921]);
      int[][] data = new int[maxLevel][];
      data[0] = new int[image.getWidth() * image.getHeight()];
      image.getRGB(0, 0, image.getWidth(), image.getHeight(), data[0], 0, image.getWidth());
      if (metadata == null) {
         this.frames.add(data);
      } else {
         // The frame count comes from the image height divided by the copied width, so the strip
         // must be laid out for that width.
         int frameCount = image.getHeight() / this.width;
         if (metadata.size() > 0) {
            for (Integer key : (Set<Integer>) metadata.getKeys()) {
               int frame = key;
               if (frame >= frameCount) {
                  throw new RuntimeException(StringConstants2.stringTable[134] + frame);
               }

               this.ensureFrameCapacity(frame);
               this.frames.set(frame, extractFrame(data, this.width, this.width, frame));
            }

            this.animation = metadata;
         } else {
            ArrayList frameIndices = Lists.newArrayList();

            for (int frame = 0; frame < frameCount; frame++) {
               this.frames.add(extractFrame(data, this.width, this.width, frame));
               frameIndices.add(new SlotIndex(frame, -1));
            }

            this.animation = new IndexedItemList(frameIndices, this.width, this.height, metadata.defaultValue);
         }
      }
   }
}
