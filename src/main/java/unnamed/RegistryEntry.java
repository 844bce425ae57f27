/*
 * Opcode whose createOperation returns the shared SymbolRegistry.potion field on each call.
 */
package unnamed;

public final class RegistryEntry extends Opcode {
	public RegistryEntry(final int ordinal, final String name) {
		super(ordinal, name);
	}

	@Override
	public final Actor createOperation() {
		return SymbolRegistry.potion;
	}
}
