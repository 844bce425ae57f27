package unnamed;

/**
 * Keeps whatever decode returns and writes that same array back on send.
 */
public class PacketBufferHandler extends BasePacket2
{

   private PacketDecoder decoder;
   private byte[] payload;
   private WorldContext encoder;

   @Override
   public final void onPacketReceived(PacketBuffer netManager)
   {
      this.payload = this.decode(netManager);
   }

   @Override
   public final void onConnectionOpened(Visitor3 visitor3)
   {
      ;
   }

   @Override
   public final void sendPacket(PacketBuffer netManager)
   {
      this.write(netManager, this.payload);
   }
}
