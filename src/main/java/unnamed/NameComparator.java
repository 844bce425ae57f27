/*
 * Orders ConfigEntry objects by name, ignoring case; any other argument type fails the cast.
 */
package unnamed;

import java.util.Comparator;

public final class NameComparator implements Comparator
{


    @Override
    public final int compare(Object o1, Object o2)
    {
        return ((ConfigEntry)o1).name.compareToIgnoreCase(((ConfigEntry)o2).name);
    }
}
