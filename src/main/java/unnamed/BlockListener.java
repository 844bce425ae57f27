/*
 * Declares two state-change callbacks, one per packet type, extending PacketHandler.
 */
package unnamed;

public interface BlockListener extends PacketHandler {
  void onStateChanged(GsonPacket stateChangedPacket);

  void onStateChanged(LongPacket blockChangedPacket);
}
