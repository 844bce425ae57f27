/*
 * Abstract serializable base holding owner and store info plus a name, of which only the name is
 * readable through a getter.
 */
package unnamed;

import java.io.Serializable;

public abstract class NamedSerializable implements Serializable, Logger4
{
   private OwnerInfo owner;
   private StoreInfo store;
   private String           name;
   private static long      sortSeed;

   static {
      NamedSerializable.sortSeed = 7535258609338176893L;
   }

   public String getName() {
      return this.name;
   }
}
