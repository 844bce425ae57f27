/*
 * Packet pairing a slot number with a label: written as a byte and then a string, and read back in
 * that order with 16 as the string limit. Handling passes the packet to ElementVisitor.visit.
 */
package unnamed;

public final class SlotTag extends Packet
{

	    public int slot;

	    private NamedObject stack;

	    public String label;

	    @Override
	    public final void readPacket(PacketBuffer buf) {
	        this.slot = buf.readByte();
	        this.label = buf.readString(16);
	    }

	    public SlotTag() {
	    }

	    @Override
	    public final void writePacket(PacketBuffer buf) {
	        buf.writeByte(this.slot);
	        buf.writeString(this.label);
	    }

	    @Override
	    public final void handlePacket(PacketHandler handler) {
	        ((ElementVisitor) handler).visit(this);
	    }

	    public SlotTag(int idx, ConfigEntry4 stack) {
	        this.slot = idx;
	        if(stack == null) {
	        	// A null entry gets a fixed table label, so the label is set in both cases.
	        	this.label = StringTable2.strings[29];

	        } else {
	        	this.label = stack.key;
	        }

	    }
	}
