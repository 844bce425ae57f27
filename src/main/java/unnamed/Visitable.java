/*
 * Packet handler contract that adds a tick hook and timestamp-packet handling.
 */
package unnamed;

public interface Visitable extends PacketHandler {

    public void tick();

    public void accept(TimestampPacket packet);
}
