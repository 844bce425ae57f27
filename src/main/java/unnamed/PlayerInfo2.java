/*
 * Carries a ping value, two UUIDs and a player name, and serializes them in a fixed order.
 */
package unnamed;

import java.util.UUID;

public class PlayerInfo2 extends BasePacket2
{
    public String playerName;
    public int ping;
    private HudHotbarElement flags;
    private Launcher payload;
    public UUID playerId;
    public UUID secondaryId;

    @Override
    public final void accept(final Visitor3 visitor) {
        ((Visitor)visitor).visit(this);
    }
    
    @Override
    public final void read(final PacketBuffer buffer) {
        // Field order must match write exactly: ping, playerId, secondaryId, name. Reordering
        // either side breaks the wire format.
        this.ping = buffer.readVarInt();
        this.playerId = buffer.readUUID();
        this.secondaryId = buffer.readUUID();
        this.playerName = buffer.readString();
    }
    
    @Override
    public final void write(final PacketBuffer buffer) {
        // Ping is written as a VarInt, so small non-negative values use fewer bytes.
        buffer.writeVarInt(this.ping);
        buffer.writeUUID(this.playerId);
        buffer.writeUUID(this.secondaryId);
        buffer.writeString(this.playerName);
    }
}
