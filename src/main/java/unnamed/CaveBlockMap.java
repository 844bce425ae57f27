package unnamed;

public final class CaveBlockMap {

    /**
     * Maps each HitType ordinal to a switch index: BLOCK becomes 1, ENTITY 2, and any other
     * ordinal stays 0.
     */
    public static int[] ordinalMap = new int[HitType.values().length];

    private NullDateFormat source;

    static {
        // A constant absent at runtime throws NoSuchFieldError, which is swallowed so its entry
        // stays 0.
        try{
            ordinalMap[HitType.BLOCK.ordinal()] = 1;
        }catch(NoSuchFieldError e){}

        try{
            ordinalMap[HitType.ENTITY.ordinal()] = 2;
        }catch(NoSuchFieldError e){}
    }
}
