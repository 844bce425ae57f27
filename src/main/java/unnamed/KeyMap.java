/*
 * Opcode whose operation wraps the sand block in an Actor.
 */
package unnamed;

public final class KeyMap extends Opcode {
	
	public KeyMap(int enum_index, String enum_name) {
		super(enum_index, enum_name);
	}
	
	@Override
	public final Actor createOperation() {
		return Actor.wrap(Blocks.sand);
	}
}
