/*
 * Carries an opaque byte payload: read stores whatever readBytes returns, and write sends that
 * same array back out, while accept does nothing.
 */
package unnamed;

public class PacketBufferHandler extends BasePacket2
{

   private PacketDecoder decoder;
   private byte[] payload;
   private CocoaBlock encoder;

   @Override
   public final void read(PacketBuffer netManager)
   {
      this.payload = this.readBytes(netManager);
   }

   @Override
   public final void accept(Visitor3 visitor3)
   {
      ;
   }

   @Override
   public final void write(PacketBuffer netManager)
   {
      writeBytes(netManager, this.payload);
   }
}
