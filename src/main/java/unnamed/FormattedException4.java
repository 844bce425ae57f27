/*
 * Command exception built from a message and format arguments, with a no-argument form that uses a
 * fixed string-table message.
 */
package unnamed;

public final class FormattedException4 extends CommandException
{
    public FormattedException4(String s, Object... args)
    {
        super(s, args);
    }

    public FormattedException4()
    {
        this(ConstantStringTable.stringTable[770]);
    }
}
