package unnamed;

/**
 * The kinds of tokens in an expression. first holds the characters that can start a token of the
 * kind, chars those that can continue it.
 */
public enum TokenType {
    IDENTIFIER("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_", "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_0123456789"),
    NUMBER("0123456789.", "0123456789."),
    OPERATOR("+-*/%!&|<>=", "&|="),
    COMMA(",", ""),
    OPEN_PAREN("(", ""),
    CLOSE_PAREN(")", "");

    private String first;
    public String chars;

    private TokenType(String first, String chars) {
        this.first = first;
        this.chars = chars;
    }

    public static TokenType fromChar(char c) {
        for (TokenType type : values()) {
            if (type.first.indexOf(c) >= 0) {
                return type;
            }
        }
        return null;
    }
}
