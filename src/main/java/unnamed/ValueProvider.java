/*
 * Declares two accessors for implementers: an untyped data object and an integer count.
 */
package unnamed;

public interface ValueProvider {

   Object getData();

   int getCount();
}
