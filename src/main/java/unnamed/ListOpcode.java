package unnamed;

/**
 * The tools creative tab; its icon is the iron axe.
 */
public final class ListOpcode extends Opcode {

    @Override
    public final Actor createOperation() {
        return SymbolRegistry.ironAxe;
    }

    public ListOpcode(final int n, final String s) {
        super(n, s);
    }
}
