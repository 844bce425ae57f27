/*
 * Opcode whose createOperation always returns the shared SymbolRegistry.bow actor.
 */
package unnamed;

public final class TypedEntry2 extends Opcode {
    @Override
    public final Actor createOperation() {
        return SymbolRegistry.bow;
    }

    public TypedEntry2(int i, String s) {
        super(i, s);
    }
}
