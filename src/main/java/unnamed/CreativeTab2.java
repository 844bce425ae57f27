package unnamed;

public final class CreativeTab2 extends Opcode {
    @Override
    public final Actor createOperation() {
        // Returns whatever SymbolRegistry.apple holds; no new object is created per
        // call.
        return SymbolRegistry.apple;
    }
    
    public CreativeTab2(final int n, final String s) {
        super(n, s);
    }
}
