/*
 * Selector command whose static initializer builds one instance with null arguments at class load,
 * passing two table strings upward.
 */
package unnamed;

public final class SingletonHolder2 extends AbstractSelectorCommand {

    static
    {
        new SingletonHolder2(null);
    }

    private SingletonHolder2(String aarg[])
    {
        super(StringConstants.stringTable[571], ConstantStrings.strings[945], aarg);
    }

    private static SingletonHolder2 instance;
    private PlayerSnapshot snapshot;
    private TorchPowerNode powerNode;

}
