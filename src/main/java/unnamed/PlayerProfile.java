/*
 * Mutable profile holding a UUID, name, weight, tier and an active flag that starts as true.
 * Equality and hashing depend only on the UUID, so two profiles with one UUID but different names
 * or weights count as equal. The constructor rejects an empty name and any tier outside 0 to 2.
 */
package unnamed;

import java.util.UUID;

import org.apache.commons.lang3.Validate;

public final class PlayerProfile {
   public UUID uuid;
   public String name;
   public double weight;
   public boolean active = true;
   public int tier;
   private ColorPicker metadata;

   @Override
   public final String toString() {
      return StringTable.strings[335] + this.weight + StringTable.strings[336] + this.tier + StringTable.strings[337] + this.name + '\'' + StringTable.strings[338] + this.uuid + StringTable.strings[339] + this.active + '}';
   }

   public PlayerProfile(UUID uuid, String name, double weight, int tier) {
      this.uuid = uuid;
      this.name = name;
      this.weight = weight;
      this.tier = tier;
      // Fields are assigned before validation, so a rejected profile is already filled in when the
      // exception is thrown.
      Validate.notEmpty(name, StringTable.strings[333], new Object[0]);
      // Both bounds are inclusive: a tier of 0 or 2 passes, while 3 or -1 throws
      // IllegalArgumentException.
      Validate.inclusiveBetween(0, 2, tier, StringTable.strings[334], new Object[0]);
   }

   public PlayerProfile(String name, double weight, int tier) {
      // Each call draws a fresh random UUID, so two profiles built from identical arguments are
      // not equal.
      this(UUID.randomUUID(), name, weight, tier);
   }

   @Override
   public final int hashCode() {
      // A null uuid hashes to 0, which matches equals, where two null uuids compare equal.
      return this.uuid != null?this.uuid.hashCode():0;
   }

   @Override
   public final boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         PlayerProfile that = (PlayerProfile)o;
         // Two profiles that both have a null uuid are equal.
         return this.uuid != null?this.uuid.equals(that.uuid):that.uuid == null;
      } else {
         return false;
      }
   }
}
