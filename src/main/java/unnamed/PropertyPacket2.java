/*
 * Packet carrying two strings, a long and a boolean, written and read in the same order: name,
 * title, timestamp, enabled. Reading passes 52 and 32 as limits to readString. Handling on the
 * client sends this same packet out again through the static SocketClient.sendPacket.
 */
package unnamed;

public class PropertyPacket2 extends AbstractPacket2
{

    public String name;

    public String title;

    public boolean enabled;

    public long timestamp;


    @Override
    public final void readServer(PacketBuffer buf) {
        this.name = buf.readString(52);
        this.title = buf.readString(32);
        this.timestamp = buf.readLong();
        this.enabled = buf.readBoolean();
    }

    public PropertyPacket2() {
    }

    @Override
    public final void writeServer(PacketBuffer buf) {
        buf.writeString(this.name);
        buf.writeString(this.title);
        buf.writeLong(this.timestamp);
        buf.writeBoolean(this.enabled);
    }

    public PropertyPacket2(String name, String title, long timestamp, boolean enabled) {
    	this.name = name;
    	this.title = title;
    	this.timestamp = timestamp;
    	this.enabled = enabled;
    }

	@Override
	public final void handleClient(SocketClient client) {
		SocketClient.sendPacket(this);
		
	}
}
