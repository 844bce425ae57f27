package unnamed;

/**
 * The redstone creative tab; its icon is redstone dust.
 */
public final class BoolOpcode extends Opcode {

    @Override
    public final Actor createOperation() {
        return SymbolRegistry.redstone;
    }

    public BoolOpcode(final int n, final String s) {
        super(n, s);
    }
}
