package unnamed;

/**
 * A check taking no arguments; each implementation decides what true means.
 */
public interface Condition {

   boolean test();

   /** test, under the name TaskRunner polls its conditions by. */
   default boolean check() {
      return this.test();
   }
}
