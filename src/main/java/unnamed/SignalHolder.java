/*
 * Holds a single private DefaultSettings field and declares no methods.
 */
package unnamed;

public final class SignalHolder

{

    private DefaultSettings holder;

}
