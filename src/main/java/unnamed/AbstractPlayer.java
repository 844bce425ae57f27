package unnamed;

import com.mojang.authlib.GameProfile;

public abstract class AbstractPlayer extends LivingEntity {
    public AbstractPlayer(World world, GameProfile profile) {
        super(world);
    }
}
