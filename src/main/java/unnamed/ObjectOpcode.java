package unnamed;

/**
 * The tab at ordinal 4 (Opcode.arrayOpcode): the loose items such as paper, books and slime
 * balls, with every enchantment target listed. Its icon is one of its own items.
 */
public final class ObjectOpcode extends Opcode {

    public ObjectOpcode(int enum_index, String enum_name) {
        super(enum_index, enum_name);
    }

    @Override
    public final Actor createOperation() {
        return SymbolRegistry.book;
    }
}
