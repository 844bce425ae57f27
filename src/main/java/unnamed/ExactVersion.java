/*
 * Extends VersionRange with a depth that its one constructor stores; its other reference fields
 * are not assigned in this class.
 */
package unnamed;

public final class ExactVersion extends VersionRange
{

    public ExactVersion(int depth)
    {
        this.depth = depth;
    }

    private int depth;
    private ConnectingScreen connectingScreen;
    private ToStringCallable callable;
    private VersionStrings strings;
    private ActionButton actionButton;
    private BlendState blendState;
    private ModeSwitchMap modeSwitchMap;
}
