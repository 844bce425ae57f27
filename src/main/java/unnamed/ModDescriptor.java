/*
 * Holds private state only: title, author and version strings plus references to several other
 * objects; it declares no methods.
 */
package unnamed;

public class ModDescriptor {
    private String title;
    private String author;
    private ProfileData2 profile;
    private LogContext context;
    private BlockEntityData data;
    private MovementHelper2 movement;
    private String version;
    private SafeToolTipTree tree;
    private Angles angles;
}
