/*
 * Combines Updatable and Measurable and adds one enabled-flag query.
 */
package unnamed;

public interface OptionsView extends Updatable, Measurable
{
    boolean isEnabledFlag();
}
