package unnamed;

/**
 * The decorations creative tab; its icon is the double plant.
 */
public final class IntOpcode extends Opcode {

    @Override
    public final Actor createOperation() {
        return Actor.wrap(Blocks.doublePlant);
    }

    public IntOpcode(final int n, final String s) {
        super(n, s);
    }
}
