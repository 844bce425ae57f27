package unnamed;

public final class SignUpdatePacket extends Packet {
    public int lineWidth;
    public int lineHeight;
    private ScrollBar scrollBar;
    public int posX;
    public String[] lines;
    private Overlay overlay;
    private ListEntry entry;

    public SignUpdatePacket() {
    }

    public SignUpdatePacket(int posX, int lineWidth, int lineHeight, String[] lines) {
        this.posX = posX;
        this.lineWidth = lineWidth;
        this.lineHeight = lineHeight;
        // Needs at least four lines. Only the first four are copied.
        this.lines = new String[]{lines[0], lines[1], lines[2], lines[3]};
    }

    @Override
    public final void handle(PacketHandler handler) {
        ((ClientPacketHandler) handler).handleSignUpdate(this);
    }

    @Override
    public final void write(PacketBuffer buffer) {
        buffer.writeInt(this.posX);
        // lineWidth travels as a short, so values outside the short range do not survive the round
        // trip.
        buffer.writeShort(this.lineWidth);
        buffer.writeInt(this.lineHeight);

        for (int i = 0; i < 4; ++i) buffer.writeString(this.lines[i]);
    }

    @Override
    public final void read(PacketBuffer buffer) {
        // Field order and sizes must match write: int, short, int, then four strings.
        this.posX = buffer.readInt();
        this.lineWidth = buffer.readShort();
        this.lineHeight = buffer.readInt();
        this.lines = new String[4];

        for (int i = 0; i < 4; ++i) this.lines[i] = buffer.readString(15);
    }
}
