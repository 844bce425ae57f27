package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ThreadContextMap extends InheritableThreadLocal {
   // Child threads get their own copy of the parent's map
   @Override
   public final Object childValue(Object parentValue) {
      Map map;
      // This is a shallow copy, so entries are shared. A null parent value stays null.
      return (map = (Map)parentValue) == null ? null : new HashMap(map);
   }
}
