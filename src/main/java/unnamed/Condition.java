package unnamed;

/**
 * A check taking no arguments; each implementation decides what true means.
 */
public interface Condition {

   boolean test();
}
