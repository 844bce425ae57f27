/*
 * Runs a daemon thread that joins a multicast group on port 4445 and hands each datagram's text,
 * with its sender address, to a server tracker. The constructor opens and joins the socket, and
 * start then runs the loop. The loop ends on interrupt or on any non-timeout I/O error, then
 * leaves the group and closes the socket.
 */
package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;

public final class MulticastListener
extends Thread {

	private MulticastSocket socket;
	private ServerTracker listener;
	private InetAddress group;


	public MulticastListener(final ServerTracker listener)
	throws IOException {
		super(
			CommandMessages.stringTable[682] +
			SharedState.getIdCounter().incrementAndGet()
		);
		this.listener = listener;
		this.setDaemon(true);
		this.socket = new MulticastSocket(4445);
		this.group = InetAddress.getByName(CommandMessages.stringTable[562]);
		// The five-second timeout bounds how long an interrupt can go unnoticed while receive
		// blocks.
		this.socket.setSoTimeout(5000);
		this.socket.joinGroup(this.group);
	}


	@Override
	public final void run() {
		// One buffer is reused for every packet, and datagrams longer than 1024 bytes are
		// truncated.
		byte[] buffer = new byte[1024];
		while(!this.isInterrupted()) {
			DatagramPacket p = new DatagramPacket(buffer, buffer.length);
			try {
				this.socket.receive(p);
			} catch (SocketTimeoutException ignored) {
				// timeout only lets the loop re-check the interrupt flag
				continue;
			}
			  catch(IOException e) {
				SharedState.getLogger().error(
					CommandMessages.stringTable[683], e
				);
				break;
			}
			// Only the received length is decoded, using the platform default charset, so bytes
			// left over from an earlier, longer packet are excluded.
			String received = new String(
				p.getData(), p.getOffset(), p.getLength()
			);
			SharedState.getLogger().debug(
				p.getAddress() + LocalizedStrings.entries[98] +
				received
			);
			this.listener.addServer(received, p.getAddress());
		}
		try {
			this.socket.leaveGroup(this.group);
		} catch (IOException ignored) { }
		this.socket.close();
	}

}
