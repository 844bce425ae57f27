/*
 * Opcode whose createOperation always returns the shared default actor from SymbolRegistry.
 */
package unnamed;

public final class TypedEntry extends Opcode {
    @Override
    public final Actor createOperation() {
        return SymbolRegistry.defaultActor;
    }

    public TypedEntry(int opcode, String name) {
        super(opcode, name);
    }
}
