package unnamed;

/**
 * Resets the shared input state when created.
 */

public final class TrackedInputState extends Biome
{
    private OptionsScreen optionsScreen;
    
    private HandlerChain handlerChain;
    
    private OptionType optionType;

    /**
     * Clears the state list, restores both defaults from {@link ObjectRegistry2#DEFAULT} and resets the static
     * counters of {@link InputTracker}.
     * 
     * @param id
     *            passed on to the superclass.
     */
    public TrackedInputState(int id)
    {
        super(id);
        // The state list is cleared before the defaults are restored.
        AnimationState.clear();
        green = ObjectRegistry2.DEFAULT;
        blue = ObjectRegistry2.DEFAULT;
        // These fields are static, so creating any instance resets them for every user of
        // InputTracker.
        InputTracker.lastIndex         = -999;
        InputTracker.offsetX         = 0;
        InputTracker.offsetY          = 0;
        InputTracker.scroll      = 0;
    }
    
}
