/*
 * Wraps an optional texture processor so that skin images pass through it, and on reset also
 * removes its texture type and location from the source it was given. Either collaborator may be
 * null, and each is then skipped.
 */
package unnamed;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.awt.image.BufferedImage;

public final class SkinTexture implements ImageProcessor {
   private SkinSource listener;
   private ResourceLocation postProcessor;
   private MinecraftProfileTexture.Type textureType;
   private TextureProcessor imageProcessor;

   @Override
   public final void reset() {
      // The processor is reset before the source entry is removed; each step is null-checked on
      // its own.
      if(this.imageProcessor != null) {
         this.imageProcessor.reset();
      }

      if(this.listener != null) {
         this.listener.unregister(this.textureType, this.postProcessor);
      }
   }

   @Override
   public final BufferedImage process(BufferedImage image) {
      // Without a processor the image is returned unchanged.
      if(this.imageProcessor != null) {
         image = this.imageProcessor.process(image);
      }

      return image;
   }

   public SkinTexture(TextureCache cache, TextureProcessor processor, SkinSource source, MinecraftProfileTexture.Type type, ResourceLocation location) {
      this.imageProcessor = processor;
      this.listener = source;
      this.textureType = type;
      this.postProcessor = location;
   }
}
