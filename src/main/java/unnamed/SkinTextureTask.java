/*
 * Runnable that asks the target's session service to load the skin and then the cape texture, each
 * only if the map has an entry for that type, passing the target's callback.
 */
package unnamed;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.minecraft.MinecraftProfileTexture.Type;

import java.util.HashMap;

public final class SkinTextureTask implements Runnable {

    /**
     * Map keyed by texture Type, whose values are cast to MinecraftProfileTexture.
     */
    private HashMap textures;
    private TextureLoader target;

    public final void run() {
        if (textures.containsKey(Type.SKIN)) {
            target.sessionService.loadTexture((MinecraftProfileTexture) textures.get(Type.SKIN), Type.SKIN, target.callback);
        }

        if (textures.containsKey(Type.CAPE)) {
            target.sessionService.loadTexture((MinecraftProfileTexture) textures.get(Type.CAPE), Type.CAPE, target.callback);
        }
    }

    public SkinTextureTask(TextureLoader texturemanager, HashMap map) {
        target = texturemanager;
        textures = map;
    }
}
