/*
 * Packet holding two strings, a float and three longs. read and write handle the fields in the
 * same order: playerName, token, progress, createdAt, lastSeen, expiresAt. The two orders must
 * stay matched or every later field is misread.
 */
package unnamed;

public class StatsPacket extends BasePacket2 {

    public String playerName, token;
    public float progress;
    public long createdAt, lastSeen, expiresAt;
    private NamedOption context;
    private CellularMapGenerator listener;

    /**
     * Any visitor that is not a Visitor fails here with a ClassCastException.
     */
    @Override
    public final void accept(Visitor3 mCtx) {
        ((Visitor) mCtx).visit(this);
    }

    @Override
    public final void read(PacketBuffer mCtx) {
        // Strings go through readString, while numbers are read directly from the underlying
        // buffer.
        this.playerName = mCtx.readString();
        this.token = mCtx.readString();
        this.progress = mCtx.buffer.readFloat();
        this.createdAt = mCtx.buffer.readLong();
        this.lastSeen = mCtx.buffer.readLong();
        this.expiresAt = mCtx.buffer.readLong();
    }

    @Override
    public final void write(PacketBuffer mCtx) {
        // Mirrors read exactly, so any new field must be added to both methods at the same
        // position.
        mCtx.writeString(this.playerName);
        mCtx.writeString(this.token);
        mCtx.buffer.writeFloat(this.progress);
        mCtx.buffer.writeLong(this.createdAt);
        mCtx.buffer.writeLong(this.lastSeen);
        mCtx.buffer.writeLong(this.expiresAt);
    }

}
