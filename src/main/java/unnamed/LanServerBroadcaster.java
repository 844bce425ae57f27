package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Announces an opened LAN world every 1.5 seconds to the multicast group MulticastListener joins,
 * as "[MOTD]motd[/MOTD][AD]port[/AD]". Runs until interrupted.
 */
public final class LanServerBroadcaster extends Thread {
    private static final AtomicInteger threadCounter = new AtomicInteger(0);
    private static final Logger logger = LogManager.getLogger();
    private final String motd;
    private final String address;
    private final DatagramSocket socket;
    private boolean running = true;

    public LanServerBroadcaster(String motd, String address) throws IOException {
        super("LanServerPinger #" + threadCounter.incrementAndGet());
        this.motd = motd;
        this.address = address;
        this.setDaemon(true);
        this.socket = new DatagramSocket();
    }

    @Override
    public final void run() {
        byte[] data = getPingResponse(this.motd, this.address).getBytes();

        while (!this.isInterrupted() && this.running) {
            try {
                InetAddress group = InetAddress.getByName(CommandMessages.stringTable[562]);
                this.socket.send(new DatagramPacket(data, data.length, group, 4445));
            } catch (IOException e) {
                logger.warn("LanServerPinger: " + e.getMessage());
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

    @Override
    public final void interrupt() {
        super.interrupt();
        this.running = false;
    }

    public static String getPingResponse(String motd, String address) {
        return "[MOTD]" + motd + "[/MOTD][AD]" + address + "[/AD]";
    }

    /**
     * The text between [MOTD] and [/MOTD], or a placeholder when the announcement has none.
     */
    public static String extractMotd(String response) {
        int start = response.indexOf("[MOTD]");

        if (start < 0) {
            return "missing no";
        }

        int end = response.indexOf("[/MOTD]", start + "[MOTD]".length());
        return end < start ? "missing no" : response.substring(start + "[MOTD]".length(), end);
    }

    /**
     * The text between [AD] and [/AD] that follows the motd, or null when there is none.
     */
    public static String extractAddress(String response) {
        int motdEnd = response.indexOf("[/MOTD]");

        if (motdEnd < 0) {
            return null;
        }

        int start = response.indexOf("[AD]", motdEnd + "[/MOTD]".length());

        if (start < 0) {
            return null;
        }

        int end = response.indexOf("[/AD]", start + "[AD]".length());
        return end < start ? null : response.substring(start + "[AD]".length(), end);
    }
}
