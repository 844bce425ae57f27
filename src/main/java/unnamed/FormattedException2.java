package unnamed;

/**
 * Command exception that falls back to a default message
 */

public final class FormattedException2 extends CommandException
{

    /**
     * With no arguments, a fixed default message with no format arguments is used.
     */
    public FormattedException2() { this(CommandStrings.strings[237]); }

    public FormattedException2(String message, Object ... args)
	{
		super(message, args);
	}

}
