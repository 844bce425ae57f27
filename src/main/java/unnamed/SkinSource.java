package unnamed;

import com.mojang.authlib.minecraft.MinecraftProfileTexture.Type;

public interface SkinSource {
   /**
    * Takes a profile texture type and the location to load it for.
    */
   void loadTexture(Type type, ResourceLocation location);
}
