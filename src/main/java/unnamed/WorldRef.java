package unnamed;

/**
 * A window that can be closed and released, as WindowCloseListener closes its frame.
 */
public interface WorldRef {
    void dispose();
}
