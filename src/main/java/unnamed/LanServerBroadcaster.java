package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Announces an opened LAN world every 1.5 seconds to the multicast group MulticastListener joins:
 * the world's name, a line break, then the port. Runs until interrupted.
 */
public final class LanServerBroadcaster extends Thread {
    private static final AtomicInteger threadCounter = new AtomicInteger(0);
    private static final Logger logger = LogManager.getLogger();
    private final String motd;
    private final String address;
    private final DatagramSocket socket;

    public LanServerBroadcaster(String motd, String address) throws IOException {
        super("LAN announce " + threadCounter.incrementAndGet());
        this.motd = motd;
        this.address = address;
        this.setDaemon(true);
        this.socket = new DatagramSocket();
    }

    @Override
    public final void run() {
        byte[] data = getPingResponse(this.motd, this.address).getBytes();

        while (!this.isInterrupted()) {
            try {
                InetAddress group = InetAddress.getByName(CommandMessages.stringTable[562]);
                this.socket.send(new DatagramPacket(data, data.length, group, 4445));
            } catch (IOException e) {
                logger.warn("LAN announce failed: " + e.getMessage());
                break;
            }

            try {
                sleep(1500L);
            } catch (InterruptedException e) {
                break;
            }
        }

        this.socket.close();
    }

    public static String getPingResponse(String motd, String address) {
        return motd + "\n" + address;
    }

    /**
     * The text before the last line break, or the whole text when there is none.
     */
    public static String extractMotd(String response) {
        int end = response.lastIndexOf('\n');
        return end < 0 ? response : response.substring(0, end);
    }

    /**
     * The text after the last line break, or null when there is none.
     */
    public static String extractAddress(String response) {
        int end = response.lastIndexOf('\n');
        return end < 0 ? null : response.substring(end + 1);
    }
}
