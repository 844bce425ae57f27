package unnamed;

/**
 * A parsed expression node of a shader option formula; it evaluates to a float (Weighted) or to a
 * boolean (Validatable).
 */
public interface Expression {

    ValueKind getType();

    /** The same as getType(). */
    default ValueKind populate() {
        return this.getType();
    }
}
