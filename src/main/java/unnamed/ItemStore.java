/*
 * Contract for an indexed collection of NamedValue6 items that can be read, removed, cleared and
 * listed.
 */
package unnamed;

import java.util.ArrayList;

public interface ItemStore {
   NamedValue6 get(int index);

   void clear();

   ArrayList<NamedValue6> all();

   void removeAt(int index);
}
