/*
 * Holds a session's player name, server id, access token, user id, active flag, expiry time and
 * property map as public fields. toSnapshot builds a new instance from the current field values,
 * and toString joins those values with labels taken from the string pools.
 */
package unnamed;

import com.mojang.authlib.properties.PropertyMap;

public final class SessionInfo {

   public String accessToken;
   public String serverId;
   public String userId;
   public String playerName;
   public PropertyMap properties;
   public boolean active;
   public long expiresAt;
   private ChatChannel sessionType;
   private ContainerHolder profile;

   /**
    * Leaves every field at its default: null references, false, and 0.
    */
   public SessionInfo() {
   }

   /** A copy of a session's values (toSnapshot). */
   public SessionInfo(String playerName, String serverId, String accessToken, String userId, boolean active, long expiresAt, PropertyMap properties) {
      this.playerName = playerName;
      this.serverId = serverId;
      this.accessToken = accessToken;
      this.userId = userId;
      this.active = active;
      this.expiresAt = expiresAt;
      this.properties = properties;
   }

   /**
    * The snapshot points to the same PropertyMap object, so later changes to the map's contents
    * appear in both instances. Only reassigned fields stay independent.
    */
   public final SessionInfo toSnapshot() {
      // The argument order (name, serverId, accessToken, userId) must match the copy
      // constructor above. Reassigning fields here later does not change the snapshot.
      SessionInfo snapshot = new SessionInfo(this.playerName, this.serverId, this.accessToken, this.userId, this.active, this.expiresAt, this.properties);
      return snapshot;
   }
   @Override
   public final String toString() {
      // A null field is printed as "null" because string concatenation turns null into that text.
      return StringPool.values[1] + this.playerName + StringTable.values[487] + this.serverId + StringPool.values[2] + this.accessToken + StringPool.values[3] + this.userId + StringPool.values[4] + this.active + StringPool.values[5] + this.expiresAt + StringPool.values[6] + this.properties + StringTable.values[23];
   }
}
