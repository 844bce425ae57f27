/*
 * Records the outcome of a profile lookup in slot 0 of an array supplied by the caller. A success
 * stores the found profile and a failure stores null, so the caller reads slot 0 once the lookup
 * has reported back.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.ProfileLookupCallback;

public final class ProfileLookupHandler implements ProfileLookupCallback {

    /**
     * This is the caller's own array, not a copy. It needs at least one element.
     */
    private GameProfile[] results;

    @Override
    public final void onProfileLookupSucceeded(GameProfile gameprofile) {
        this.results[0] = gameprofile;
    }

    public final void onProfileLookupFailed(GameProfile gameprofile, Exception exception) {
        this.results[0] = null;
    }

    public ProfileLookupHandler(GameProfile[] agameprofile) {
        this.results = agameprofile;
    }
}
