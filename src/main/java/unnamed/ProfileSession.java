/*
 * Pairs a game profile with a date. The constructors ignore the cache argument and the extra
 * Object argument, and getDate reads the stored date.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.Date;

public class ProfileSession {

   public Date date;
   public GameProfile profile;

   public static Date getDate(ProfileSession session) {
      return session.date;
   }

   public ProfileSession(ProfileCache2 cache, GameProfile profile, Date date) {
      this.profile = profile;
      this.date = date;
   }

   public ProfileSession(ProfileCache2 cache, GameProfile profile, Date date, Object ignored) {
      this(cache, profile, date);
   }
}
