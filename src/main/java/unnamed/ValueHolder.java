/*
 * Wraps a single ZoomScaler in a public field of a ContextHolder subclass.
 */
package unnamed;

public class ValueHolder extends ContextHolder {
    private Angles owner;
    public ZoomScaler value;

    public ValueHolder(ZoomScaler value) {
        this.value = value;
    }
}
