/*
 * Guava cache loader that fetches a profile's textures: on each miss it casts the key to
 * GameProfile and asks the client's session service, passing false.
 */
package unnamed;

import com.google.common.cache.CacheLoader;
import com.mojang.authlib.GameProfile;

public final class TexturesCacheLoader extends CacheLoader
{
    public final Object load(final Object key) {
        final GameProfile profile = (GameProfile)key;
        final GameClient client = GameClient.getInstance();
        return client.getSessionService().getTextures(profile, false);
    }
    
    /**
     * The owner argument is not stored.
     */
    public TexturesCacheLoader(final TextureCache owner) {
    }
}
