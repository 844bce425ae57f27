/*
 * Declares a callback that takes a boolean flag and an integer value.
 */
package unnamed;

public interface ArgumentHandler {

   void apply(boolean flag, int value);
}
