package unnamed;

/**
 * The transportation creative tab; its icon is the powered rail.
 */
public final class TextOpcode extends Opcode {

    @Override
    public final Actor createOperation() {
        return Actor.wrap(Blocks.poweredRail);
    }

    public TextOpcode(final int n, final String s) {
        super(n, s);
    }
}
