/*
 * Carries a single UUID, written and read through the buffer's UUID methods; accept ignores its
 * handler.
 */
package unnamed;

import java.util.UUID;

public class UuidPacket extends BasePacket2 {
    private UUID uuid;

    @Override
    public final void read(PacketBuffer buffer) {
        this.uuid = buffer.readUUID();
    }

    public UuidPacket() {
    }

    @Override
    public final void accept(Visitor3 handler) {
    }

    public UuidPacket(UUID uuid) {
        this.uuid = uuid;
    }

    @Override
    public final void write(PacketBuffer buffer) {
        buffer.writeUUID(this.uuid);
    }
}
