/*
 * Implements the Visitable callbacks by replying through the connection handler. accept echoes a
 * packet's timestamp back in a LongPacket, and tick sends the worker's current serverStatus in a
 * GsonPacket. onSlotSwap rejects a change to any state other than ACTIVE.
 */
package unnamed;

public final class ListenerBinding implements Visitable {

   private StateMarker stateMarker;
   private ClientCacheWorker level;
   private ConnectionHandler handler;
   private BlockModelStore stage;
   private Timer2 timer;


   @Override
   public final void accept(TimestampPacket packet) {
      this.handler.sendPacket(new LongPacket(packet.timestamp));
   }

   @Override
   public final void onChanged() {}

   @Override
   public final void tick() {
      ConnectionHandler handler = this.handler;
      ClientCacheWorker level = this.level;
      handler.sendPacket(new GsonPacket(level.serverStatus));
   }

   @Override
   public final void onSlotSwap(ConnectionState2 previous, ConnectionState2 next) {
      // Only a switch into ACTIVE passes; any other next state, null included, throws with the
      // table text followed by that state.
      if(next != ConnectionState2.ACTIVE) {
         throw new UnsupportedOperationException(StringTable5.stringTable[481] + next);
      }
   }

   @Override
   public final void onItemChanged(ArgumentNode source) {}

   public ListenerBinding(ClientCacheWorker level, ConnectionHandler handler) {
      this.level = level;
      this.handler = handler;
   }
}
