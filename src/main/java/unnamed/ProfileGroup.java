package unnamed;

import com.mojang.authlib.GameProfile;

public class ProfileGroup {
    public int index;
    public int count;
    public GameProfile[] profiles;

    /**
     * The first argument becomes count and the second index; profiles stays null.
     */
    public ProfileGroup(int i, int j) {
        this.count = i;
        this.index = j;
    }
}
