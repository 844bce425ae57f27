/*
 * Holds a Throwable, an int code and two related references, with no methods.
 */
package unnamed;

public final class ErrorEntry
{
    private ActionHandler chunkSource;
    private ItemVisitor chunkStorage;
    private Throwable error;
    private int errorCode;
}
