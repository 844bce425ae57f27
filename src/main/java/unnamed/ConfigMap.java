package unnamed;

import java.util.Map;

/**
 * A map whose views are the project's own sets and collections (Map2 is its base).
 */
public interface ConfigMap extends Map {

   LinkedSet keyCollection();

   ElementSet valueCollection();

   LinkedSet entryCollection();

   /** The entries, as a set that can be changed through. */
   LinkedSet mutableEntries();
}
