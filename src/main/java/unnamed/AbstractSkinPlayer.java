package unnamed;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

/**
 * A player as the client sees and draws it: its name and id from the profile, and the cape the
 * overlay's backend announced for it.
 */
public abstract class AbstractSkinPlayer extends AbstractPlayer {
    // Drawn for players whose own skin is not loaded.
    public static final ResourceLocation defaultSkin = new ResourceLocation(StringPool.strings[909]);

    public String playerName;
    public UUID ownerName;

    // The cape texture set by the backend's cosmetics packet; null while the player has none.
    public ResourceLocation activeLocation;

    /** The player's skin: the session is an offline one, which loads no player's own skin. */
    public ResourceLocation getLocationSkin() {
        return defaultSkin;
    }

    public AbstractSkinPlayer(World world, GameProfile profile) {
        super(world, profile);
        this.playerName = profile.getName();
        this.ownerName = profile.getId();
    }
}
