package unnamed;

public final class ConnectionStateSwitchMap {

    /**
     * Sized to every ConnectionState2: LOGIN maps to case 1, STATUS to case 2, the rest to 0.
     */
    public static int[] ordinals = new int[ConnectionState2.values().length];

    static {
        // A missing constant leaves its slot 0 rather than failing class initialisation.
        try{
            ordinals[ConnectionState2.LOGIN.ordinal()] = 1;
        }catch(NoSuchFieldError e){}

        try{
            ordinals[ConnectionState2.STATUS.ordinal()] = 2;
        }catch(NoSuchFieldError e){}
    }
}
