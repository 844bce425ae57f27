package unnamed;

/**
 * One token of an expression: its type and its text.
 */
public final class NV {
    public TokenType type;
    public String v;

    public NV(TokenType type, String v) {
        this.type = type;
        this.v = v;
    }

    @Override
    public final String toString() {
        return this.v;
    }
}
