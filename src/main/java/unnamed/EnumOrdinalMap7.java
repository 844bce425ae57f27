package unnamed;

public final class EnumOrdinalMap7
{

    public EnumOrdinalMap7()
    {
    }

    /**
     * Ordinals not set below stay 0. A missing constant is skipped so the class still loads.
     */
    public static int[] ordinalMap = new int[Mode.values().length];
    static 
    {
        try
        {
            ordinalMap[Mode.FIRST.ordinal()] = 1;
        }
        catch(NoSuchFieldError nosuchfielderror) { }
        try
        {
            ordinalMap[Mode.SECOND.ordinal()] = 2;
        }
        catch(NoSuchFieldError nosuchfielderror1) { }
        try
        {
            ordinalMap[Mode.THIRD.ordinal()] = 3;
        }
        catch(NoSuchFieldError nosuchfielderror2) { }
    }

}
