/*
 * Builds an IllegalArgumentException message by formatting one of three ErrorStrings templates
 * with the FormattedText2 value plus an argument index, a second message or nothing more. The
 * Throwable form also keeps the cause.
 */
package unnamed;

public final class FormattedArgumentException extends IllegalArgumentException
{
	public FormattedArgumentException(FormattedText2 msg, int argIndex)
	{
		super(String.format(ErrorStrings.strings[932], new Object[] { Integer.valueOf(argIndex), msg }));
	}

	public FormattedArgumentException(FormattedText2 msg, String message)
	{
		super(String.format(ErrorStrings.strings[931], new Object[] { msg, message }));
	}

	public FormattedArgumentException(FormattedText2 msg, Throwable caused)
	{
		super(String.format(ErrorStrings.strings[933], new Object[] { msg }), caused);
	}
}
