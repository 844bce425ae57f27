package unnamed;

/**
 * The materials creative tab; its icon is the stick.
 */
public final class Text extends Opcode {

    @Override
    public final Actor createOperation() {
        return SymbolRegistry.stick;
    }

    public Text(final int n, final String s) {
        super(n, s);
    }
}
