package unnamed;

public final class Bootstrap2 extends AbstractLabeledItem
{
    private ModuleLoader root;
    // Runs the constructor once when the class is loaded
    static {new Bootstrap2(); }

    /**
     * The static block above runs this once at class initialization. Each further call creates
     * another instance.
     */
    public Bootstrap2()
    {
        super(CommandMessages.stringTable[294], StringTable2.stringTable[390]);
    }

    private static Bootstrap2 instance;
}
