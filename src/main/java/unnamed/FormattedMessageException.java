package unnamed;

public final class FormattedMessageException extends FormattedException {
    /**
     * Message and arguments pass unchanged to FormattedException.
     */
    public FormattedMessageException(String message, Object... formatArgs) {
        super(message, formatArgs);
    }
}
