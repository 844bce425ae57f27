package unnamed;

/**
 * A Measurable that can also report whether it is active.
 */
public interface Validatable extends Measurable
{
    boolean isActive();
}
