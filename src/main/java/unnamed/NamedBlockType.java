/*
 * Opcode subtype whose createOperation wraps Blocks.defaultName in an Actor.
 */
package unnamed;

public final class NamedBlockType extends Opcode {
    public NamedBlockType(int id, String name) {
        super(id, name);
    }

    @Override
    public final Actor createOperation() {
        return Actor.wrap(Blocks.defaultName);
    }
}
