package unnamed;

public final class CommandException2 extends CommandException {
    /**
     * Message and arguments pass unchanged to FormattedException.
     */
    public CommandException2(String message, Object... formatArgs) {
        super(message, formatArgs);
    }
}
