/*
 * Groups references to panels, lists, helpers, a parent ViewState and a log stream; only
 * frameCount is initialized, at zero, and the other fields stay null until assigned.
 */
package unnamed;

import java.io.PrintStream;

import javax.swing.JList;

public class ViewState
{
    private MotionLimiter chatPanel;
    private TimedEffect toolbar;
    private KeepAliveThread dialogBox;
    private DebugFrame gameMenu;
    private EntityTracker2 optionsPanel;
    private FontRenderer5 sidePanel;
    private ChestGui scoreBoard;
    private UuidRegistry mapView;
    private JList playerList;
    private JList serverList;
    private ServerSelectionList inventoryView;
    private RenderDroppedItem statusBar;
    private Tooltip tooltip;
    private PassThroughTransformer hudOverlay;
    /**
     * Has the same type as the enclosing class, so views can form a chain.
     */
    private ViewState parentView;
    private WorldState cursorState;
    private ActionHandler dialogState;
    private ConcatCharSequence renderer;
    private PrintStream logStream;
    private int frameCount = 0;

    
}
