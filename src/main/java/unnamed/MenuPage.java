package unnamed;

import com.mojang.authlib.GameProfile;

/** A page of SessionMenuScreen (the main page, the loading page); it shows for a player's profile. */
public class MenuPage {
    public GameProfile profile;
}
