/*
 * Holds private LogTableModel and NumberSource references; declares no methods or constructors.
 */
package unnamed;

public class UiOptions
{

    private LogTableModel layout;
    private NumberSource bounds;
}
