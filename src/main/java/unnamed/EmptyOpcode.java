package unnamed;

/**
 * The first creative tab, the building blocks; its icon is the brick block.
 */
public final class EmptyOpcode extends Opcode {
    @Override
    public final Actor createOperation() {
        return Actor.wrap(Blocks.brickBlock);
    }

    public EmptyOpcode(final int n, final String s) {
        super(n, s);
    }
}
