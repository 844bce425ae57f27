/*
 * Holds one int that goes on the wire as a single byte: readPacket fills it from a buffer,
 * writePacket sends it, and handlePacket passes control to a ByteMessageImpl handler.
 */
package unnamed;

public final class ByteMessage extends Packet
 {
   private int value;
   private WorldState state;
   private MapScreen screen;
   private NativeBatch batch;
   private NamedItem item;
   private Holder holder;
 
   public ByteMessage(int value)
   {
     this.value = value;
   }
 
   @Override
   public final void handlePacket(PacketHandler packetHandler)
   {
     // Throws ClassCastException unless the handler is a ByteMessageImpl. value is not passed on.
     ByteMessageImpl handler = (ByteMessageImpl)packetHandler;
     ByteMessage self = this;
     handler.handleByteMessage();
   }
 
   /**
    * The no-argument constructor leaves value at zero until readPacket fills it.
    */
   public ByteMessage()
   {
   }
 
   @Override
   public final void readPacket(PacketBuffer buffer)
   {
     this.value = buffer.readByte();
   }
 
   @Override
   public final void writePacket(PacketBuffer buffer) {
     buffer.writeByte(this.value);
   }
 }
