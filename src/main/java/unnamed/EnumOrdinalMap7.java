/*
 * Maps TimeLevel ordinals to switch case numbers: AWAY 1, BUSY 2, INVISIBLE 3, and any other
 * constant 0.
 */
package unnamed;

public final class EnumOrdinalMap7
{

    public EnumOrdinalMap7()
    {
    }

    public static int[] ordinalMap = new int[TimeLevel.values().length];
    static 
    {
        // A constant absent at run time is skipped, so its slot stays 0.
        try
        {
            ordinalMap[TimeLevel.AWAY.ordinal()] = 1;
        }
        catch(NoSuchFieldError nosuchfielderror) { }
        try
        {
            ordinalMap[TimeLevel.BUSY.ordinal()] = 2;
        }
        catch(NoSuchFieldError nosuchfielderror1) { }
        try
        {
            ordinalMap[TimeLevel.INVISIBLE.ordinal()] = 3;
        }
        catch(NoSuchFieldError nosuchfielderror2) { }
    }

}
