/*
 * AbstractConnectionHandler subclass that passes its owner screen to the superclass and keeps a
 * public FileResourceEntry listener.
 */
package unnamed;

public final class SlotWidget extends AbstractConnectionHandler {
    private FloatingFireballMobRenderer bounds;
    public FileResourceEntry listener;
    private EntityCommand icon;
    private MulticastListener tooltip;
    private EntryListWidget2 label;

    public SlotWidget(FolderOpenScreen owner, FileResourceEntry listener) {
        super(owner);
        this.listener = listener;
    }
}
