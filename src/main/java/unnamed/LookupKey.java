/*
 * Holds a name, a list of child markers and several related objects, with static strings taken
 * from the string tables when the class loads.
 */
package unnamed;

import java.util.List;

public final class LookupKey implements PersistableMarker
{
    private static String sharedText;

    static
    {
        // keyword is assigned here although declared below; its declaration has no initializer, so
        // this value is kept.
        keyword = StringTable4.strings[676];
        sharedText = StringTable2.strings[291];
    }

    private static String keyword;

    private static String separator = StringTable4.strings[675];

private static long serialVersionUID = -2849567615646933777L;
    private LoggingEvent lookup;
private String name;
    private List<PersistableMarker> children;
private ConfigHolder5 sourceSpec;
private TimedSwitchCommand options;

    public @Override final String toString()
    {
		throw null;
		}

    public @Override final int hashCode()
    {
        throw null;
			}

    public @Override final boolean equals(final Object o)
    {
		// Identity is checked first, then null, then type.
		if(this == (o) )
{
            return true;
}
		if(o == null)
{
            return false;
}
		if(!(o instanceof PersistableMarker) )
{
            return false;
}
		final PersistableMarker lookupkey = (PersistableMarker)o;
		throw null;
		}

}
