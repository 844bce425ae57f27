/*
 * Bodyless packet flagged as priority. Handling casts the handler to Visitable and calls tick(),
 * throwing ClassCastException for any other handler type.
 */
package unnamed;

public final class NoOpPacket extends Packet {
    @Override
    public final void readPacket(PacketBuffer buf) {
    }

    @Override
    public final void handlePacket(PacketHandler handler) {
        ((Visitable) handler).tick();
    }

    @Override
    public final void writePacket(PacketBuffer buf) {
    }

    @Override
    public final boolean isPriority() {
        return true;
    }
}
