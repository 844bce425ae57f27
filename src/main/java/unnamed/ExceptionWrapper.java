/*
 * Pairs a context object with a throwable and renders both as one line of text.
 */
package unnamed;

public final class ExceptionWrapper
{
    public ItemVisitor context;
    private IndexedElementCallable origin;
    public Throwable error;

    public final String toString()
    {
        // Builds context, then a separator string, then the error message; a null error throws
        // NullPointerException here.
        StringBuffer buffer;
        (buffer = new StringBuffer()).append((new StringBuffer()).append(this.context).append(StringTable2.strings[98]).append(this.error.getMessage()).toString());
        return buffer.toString();
    }
}
