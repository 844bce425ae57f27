package unnamed;

/**
 * The search creative tab; its icon is the compass.
 */
public final class StringOpcode extends Opcode {

    @Override
    public final Actor createOperation() {
        return SymbolRegistry.compass;
    }

    public StringOpcode(final int n, final String s) {
        super(n, s);
    }
}
