/*
 * Wraps a single private ActionHandler field and declares no methods.
 */
package unnamed;

public final class ModelHolder
{

    private ActionHandler model;

}
