package unnamed;

/**
 * Taken on by Weighted: the Expression that evaluates to a float.
 */
public interface Selectable extends Expression {
}
