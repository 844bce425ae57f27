/*
 * Gives each profile texture type a small number for switching on it: SKIN maps to 1, CAPE to 2
 * and any other type to 0.
 */
package unnamed;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;

public final class TextureTypeMap {
   // Maps texture type ordinals to switch indices.
   public static int[] textureTypeIndex = new int[MinecraftProfileTexture.Type.values().length];
   private SlotHolder primary;
   private TextureMap fallback;

   static {
      // A NoSuchFieldError, raised if the runtime enum lacks the constant, leaves that entry at 0
      // instead of failing class loading.
      try {
         textureTypeIndex[MinecraftProfileTexture.Type.SKIN.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         textureTypeIndex[MinecraftProfileTexture.Type.CAPE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
   }
}
