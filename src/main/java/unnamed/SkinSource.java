package unnamed;

import com.mojang.authlib.minecraft.MinecraftProfileTexture.Type;

public interface SkinSource {
   /**
    * Takes a profile texture type and the location to load it for.
    */
   void loadTexture(Type type, ResourceLocation location);

   /** The same call, under the name SkinTexture makes it when its image is ready. */
   default void unregister(Type type, ResourceLocation location) {
      this.loadTexture(type, location);
   }

   /** loadTexture, under the name the skin cache calls once a texture is stored. */
   default void onLoaded(Type type, ResourceLocation location) {
      this.loadTexture(type, location);
   }
}
