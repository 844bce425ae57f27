/*
 * Stand-in for the overlay's backend, a server that can't be had here. It is a plain local
 * WebSocket server on this machine (127.0.0.1, port 8025 or the one given as the first argument)
 * that does the backend's work for the friends' packets, read and written with the client's own
 * packet classes as the client's connection (SocketClient) encodes them. A player is known by the
 * name and id its connection opens with (the id is the name when empty). A friend request by
 * name goes to that player if connected; accepting makes both friends and tells each the other's
 * status; a message goes to the friend; a status change goes to the friends; joining and leaving
 * tell the friends too. Friends are kept while it runs. Other packets are taken and dropped.
 * The client reaches it through the setting overlay.backend, ws://localhost:8025/ by default.
 * On the next port (8026 by default) it serves over plain HTTP the backend's server list, empty,
 * at / (the setting overlay.lookup), and the files of the folder given as the second argument by
 * their names (nothing without it): the station list and the change log the client reads through
 * overlay.stations and overlay.changelog, a JSON file on one line as the client reads it.
 */
package overlaybackend;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import unnamed.AbstractPacket2;
import unnamed.NamedFlagMessage;
import unnamed.PropertyPacket2;
import unnamed.SocketClient;
import unnamed.StringFlagPacket;
import unnamed.StringPairTag;
import unnamed.StringPairTag2;
import unnamed.TimeLevel;

public final class LocalBackendServer extends WebSocketServer {
    /** A player known to the backend. */
    private static final class Player {
        final String id;
        final String name;
        Consumer<byte[]> out;
        int status = TimeLevel.ONLINE.ordinal();
        long offlineSince;
        final Set<String> friends = new HashSet<>();
        // Ids of the players this one asked to be friends.
        final Set<String> asked = new HashSet<>();

        Player(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    private final Map<String, Player> players = new HashMap<>();

    public LocalBackendServer(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
    }

    /** A player's connection opened: it learns its friends' status, and they learn it is on. */
    public synchronized void join(String name, String id, Consumer<byte[]> out) {
        Player player = this.players.computeIfAbsent(id.isEmpty() ? name : id, key -> new Player(key, name));
        player.out = out;
        player.status = TimeLevel.ONLINE.ordinal();
        for (String friend : player.friends) {
            this.sendStatus(this.players.get(friend), player);
            this.sendStatus(player, this.players.get(friend));
        }
    }

    /** A player's connection closed: its requests end and its friends see it offline. */
    public synchronized void leave(String id) {
        Player player = this.players.get(id);
        if (player == null) {
            return;
        }
        player.out = null;
        player.offlineSince = System.currentTimeMillis();
        for (Player other : this.players.values()) {
            if (other.asked.remove(player.id)) {
                send(other, new StringPairTag(player.id, player.name));
            }
            if (player.asked.remove(other.id)) {
                send(other, new StringPairTag(player.id, player.name));
            }
            if (other.friends.contains(player.id)) {
                this.sendStatus(player, other);
            }
        }
    }

    /** One packet from the player, as its client encoded it. */
    public synchronized void receive(String id, ByteBuffer data) {
        Player from = this.players.get(id);
        AbstractPacket2 packet;
        try {
            packet = SocketClient.decode(data);
        } catch (ReflectiveOperationException | RuntimeException e) {
            e.printStackTrace();
            return;
        }
        if (from == null || packet == null) {
            return;
        }
        if (packet instanceof StringPairTag) {
            // A friend request, by the other player's name.
            Player to = this.online(((StringPairTag) packet).value);
            if (to != null && to != from && !from.friends.contains(to.id) && from.asked.add(to.id)) {
                send(to, request(from, false));
                send(from, request(to, true));
            }
        } else if (packet instanceof StringFlagPacket) {
            // Accepting or denying a request from that player, or taking back one sent to it.
            Player other = this.players.get(((StringFlagPacket) packet).name);
            if (other == null) {
                return;
            }
            if (other.asked.remove(from.id)) {
                send(other, new StringPairTag(from.id, from.name));
                if (((StringFlagPacket) packet).enabled) {
                    from.friends.add(other.id);
                    other.friends.add(from.id);
                    this.sendStatus(from, other);
                    this.sendStatus(other, from);
                }
            } else if (from.asked.remove(other.id)) {
                send(other, new StringPairTag(from.id, from.name));
            }
        } else if (packet instanceof StringPairTag2) {
            // A message to a friend.
            StringPairTag2 message = (StringPairTag2) packet;
            Player to = this.players.get(message.firstValue);
            if (to != null && from.friends.contains(to.id)) {
                send(to, new StringPairTag2(from.id, message.secondValue));
            }
        } else if (packet instanceof PropertyPacket2) {
            // The player's own status: its ordinal.
            from.status = (int) ((PropertyPacket2) packet).timestamp;
            for (String friend : from.friends) {
                this.sendStatus(from, this.players.get(friend));
            }
        }
    }

    private Player online(String name) {
        for (Player player : this.players.values()) {
            if (player.out != null && player.name.equals(name)) {
                return player;
            }
        }
        return null;
    }

    private static NamedFlagMessage request(Player other, boolean sent) {
        NamedFlagMessage request = new NamedFlagMessage();
        request.key = other.id;
        request.value = other.name;
        request.enabled = sent;
        return request;
    }

    // Tells the player the friend's status: online with its status, or offline since when (an
    // invisible friend is shown offline since now).
    private void sendStatus(Player friend, Player to) {
        boolean online = friend.out != null && friend.status != TimeLevel.INVISIBLE.ordinal();
        PropertyPacket2 status = new PropertyPacket2(friend.id, friend.name, 0L, online);
        status.enabled = online;
        status.timestamp = online ? friend.status : friend.out != null ? System.currentTimeMillis() : friend.offlineSince;
        send(to, status);
    }

    private static void send(Player to, AbstractPacket2 packet) {
        if (to.out != null) {
            to.out.accept(SocketClient.encode(packet));
        }
    }

    private static String idOf(WebSocket conn) {
        return conn.getAttachment();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String name = handshake.getFieldValue("playerName");
        String id = handshake.getFieldValue("playerId");
        conn.setAttachment(id.isEmpty() ? name : id);
        System.out.println("overlay connected from " + conn.getRemoteSocketAddress() + " as " + name);
        this.join(name, id, conn::send);
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer message) {
        this.receive(idOf(conn), message);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        System.out.println("overlay disconnected");
        this.leave(idOf(conn));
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
        File folder = args.length > 1 ? new File(args[1]) : null;
        new LocalBackendServer(port).start();
        HttpServer lists = HttpServer.create(new InetSocketAddress("127.0.0.1", port + 1), 0);
        lists.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            boolean list = path.equals("/");
            File file = list || folder == null ? null : new File(folder, new File(path).getName());
            byte[] body = list ? "[]".getBytes(StandardCharsets.UTF_8) : file != null && file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            if (list || file.getName().endsWith(".json")) {
                body = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        lists.start();
    }
}
