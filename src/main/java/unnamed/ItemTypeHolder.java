/*
 * An Opcode whose createOperation always returns the shared SymbolRegistry.redstone instance.
 */
package unnamed;

public final class ItemTypeHolder extends Opcode {
  public ItemTypeHolder(int index, String name) {
    super(index, name);
  }

  @Override
  public final Actor createOperation() {
    return SymbolRegistry.redstone;
  }
}
