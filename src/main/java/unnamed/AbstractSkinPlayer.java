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
        this.ownerName = getUuid(profile);
    }

    /** Eases the view's bob toward the player's speed over the ground and its fall, each tick. */
    protected final void easeCameraBob() {
        float n5 = MathHelper.sqrtToFloat(this.motionX * this.motionX + this.motionZ * this.motionZ);
        float n6 = (float)Math.atan(-this.motionY * 0.20000000298023224) * 15.0f;
        // Horizontal bob speed is capped at 0.1 and zeroed when airborne or dead. Vertical bob
        // applies only in the air while alive.
        if (n5 > 0.1f) {
            n5 = 0.1f;
        }
        if (!this.onGround || this.getHealth() <= 0.0f) {
            n5 = 0.0f;
        }
        if (this.onGround || this.getHealth() <= 0.0f) {
            n6 = 0.0f;
        }
        this.cameraYaw += (n5 - this.cameraYaw) * 0.4f;
        this.cameraPitch += (n6 - this.cameraPitch) * 0.8f;
    }
}
