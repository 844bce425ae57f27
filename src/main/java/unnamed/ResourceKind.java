/*
 * Opcode subtype whose createOperation always returns the shared SymbolRegistry.ironPickaxe value.
 */
package unnamed;

public final class ResourceKind extends Opcode
{

    @Override
    public final Actor createOperation()
    {
        return SymbolRegistry.ironPickaxe;
    }

    public ResourceKind(final int n, final String s)
    {
        super(n, s);
    }
}
