/*
 * Pairs a name with an int array, storing the given array reference as is.
 */
package unnamed;

public final class NamedIntArray
{

    public NamedIntArray(String s, int ai[])
    {
        name = s;
        values = ai;
    }

    public String name;
    public int values[];
}
