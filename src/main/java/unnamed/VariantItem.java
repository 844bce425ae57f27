/*
 * Opcode subclass whose createOperation returns the shared SymbolRegistry.defaultActor on every
 * call.
 */
package unnamed;

public final class VariantItem extends Opcode {



    @Override
    public final Actor createOperation() {
        return SymbolRegistry.defaultActor;
    }



    public VariantItem(int index, String name) {
        super(index, name);
    }



}
