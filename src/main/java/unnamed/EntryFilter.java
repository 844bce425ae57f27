/*
 * Interface with two predicates over a BoundingBox, one testing a match and one an exclusion.
 */
package unnamed;

public interface EntryFilter {

    boolean matches(BoundingBox box);
    
    boolean excludes(BoundingBox box);
}
