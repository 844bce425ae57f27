/*
 * Declares message, argument and cause fields, but both constructors leave every field at its
 * default. The static block builds one instance from a null message without storing it.
 */
package unnamed;

public final class FormattedMessage {
    private Object[] args;
    private String message;
    private static FormattedMessage EMPTY;
    private SlabFrameBlock mark;
    private MessageLocale locale;
    private MessageLayout layout;
    private MessageSource source;
    private Throwable cause;
    private MessageSink sink;

    static {
        new FormattedMessage(null);
    }

    private FormattedMessage(final String message, final Object[] args, final Throwable cause) {
    }

    private FormattedMessage(final String s) {
        this(s, null, null);
    }
}
