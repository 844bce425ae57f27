package unnamed;

/**
 * An Expression that evaluates to a boolean.
 */
public interface Validatable extends Expression
{
    boolean isActive();
}
