/*
 * Command exception carrying a message and format arguments, with a fixed default message.
 */
package unnamed;

public final class FormattedException3 extends CommandException
{
    public FormattedException3(final String s, final Object... array)
    {
        super(s, array);
    }

    public FormattedException3()
    {
        this(StringConstants.stringTable[24]);
    }
}
