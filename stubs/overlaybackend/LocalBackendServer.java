/*
 * Stand-in for the overlay's backend, a server that can't be had here. It is a plain local
 * WebSocket server on this machine (127.0.0.1, port 8025 or the one given as the first argument):
 * it accepts the overlay's connection and keeps it open, and answers no packet, so the overlay
 * sees a backend that is up but announces nothing (no cosmetics, friends or messages). The client
 * reaches it through the setting overlay.backend, ws://localhost:8025/ by default.
 * On the next port (8026 by default) it serves the backend's server list over plain HTTP, empty:
 * the client reads it through the setting overlay.lookup, http://localhost:8026/ by default.
 */
package overlaybackend;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public final class LocalBackendServer extends WebSocketServer {
    public LocalBackendServer(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        System.out.println("overlay connected from " + conn.getRemoteSocketAddress());
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer message) {
        // Packets from the overlay are taken and dropped.
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        System.out.println("overlay disconnected");
    }

    @Override
    public void onError(WebSocket conn, Exception e) {
        e.printStackTrace();
    }

    @Override
    public void onStart() {
        System.out.println("backend stand-in listening on " + this.getAddress());
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8025;
        new LocalBackendServer(port).start();
        HttpServer lists = HttpServer.create(new InetSocketAddress("127.0.0.1", port + 1), 0);
        lists.createContext("/", exchange -> {
            byte[] body = "[]".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        lists.start();
    }
}
