/*
 * Carries a stack size, dirty and flagged flags, a display name and private references; it has no
 * methods.
 */
package unnamed;

public class ItemStack extends ConfigHolder2
{
    public int stackSize;

    private boolean dirty;
    private ScrollableList2 item;
    private SettingsBundle tag;
    private RecordTableModel capabilities;
    private StackOwner posY;
    public boolean flagged;
    public String displayName;
}
