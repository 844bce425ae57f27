package unnamed;

/**
 * The combat creative tab; its icon is the golden sword.
 */
public final class CompositeOpcode extends Opcode {

    @Override
    public final Actor createOperation() {
        return SymbolRegistry.goldenSword;
    }

    public CompositeOpcode(final int n, final String s) {
        super(n, s);
    }
}
