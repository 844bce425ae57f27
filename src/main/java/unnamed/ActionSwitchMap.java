package unnamed;

public final class ActionSwitchMap {

    /**
     * Sized to every Direction; each side maps to the case of its opposite side.
     */
    public static int[] ordinalMap = new int[Direction.values().length];

    static {
        // A missing constant leaves its slot 0 rather than failing class initialisation.
        try{
            ordinalMap[Direction.NEG_Y.ordinal()] = 1;
        }catch(NoSuchFieldError e){}

        try{
            ordinalMap[Direction.POS_Y.ordinal()] = 2;
        }catch(NoSuchFieldError e){}

        try{
            ordinalMap[Direction.NEG_Z.ordinal()] = 3;
        }catch(NoSuchFieldError e){}

        try{
            ordinalMap[Direction.POS_Z.ordinal()] = 4;
        }catch(NoSuchFieldError e){}

        try{
            ordinalMap[Direction.POS_X.ordinal()] = 5;
        }catch(NoSuchFieldError e){}

        try{
            ordinalMap[Direction.NEG_X.ordinal()] = 6;
        }catch(NoSuchFieldError e){}
    }
}
