/*
 * Holds six private object references and declares no methods or constructors.
 */
package unnamed;

public class WorldState
{
    private Tooltip board;
    private DebugFrame clock;
    private TimeFormatter index;
    private ReservedMarker nameTable;
    private GamePanel cache;
    private ActionHandler options;
}
