/*
 * Holds one record's timing, mode, repeat and lock flags plus its text state, built either
 * directly or from an ImageListener packet. The label defaults to StringTable2.strings[29], while
 * enabled, dirty and attachment keep their Java defaults.
 */
package unnamed;

public class EntityRecord
{
    public TextFormat state;
    public boolean         enabled;
    public long          timestamp;
    public FacingDirection      mode;
    public boolean                 persistent;
    public String            label;
    public boolean             locked;
    public boolean                  dirty;
    private RecordAttachment attachment;

    public EntityRecord(ImageListener packet)
    {
        // Maps the packet's pivot to the timestamp, its auto-start flag to persistent and its
        // alpha flag to locked.
        this(packet.getPivot(), packet.getMode(), packet.isAutoStart(), packet.isHasAlpha(), packet.getFormat());
    }

    public static FacingDirection fromCode(int i)
    {
        return FacingDirection.fromCode(i);
    }

    public EntityRecord(long time, FacingDirection mode, boolean isReoccuring, boolean isLockedOn, TextFormat text)
    {
         //set default value
        this.label = StringTable2.strings[29];

        this.timestamp = time;
        this.mode = mode;
        this.persistent = isReoccuring;
        this.locked = isLockedOn;
        this.state = text;
    }
}
