package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.netty.util.concurrent.GenericFutureListener;

/**
 * A player playing on a bare server's overworld, whose only block is a floor at height 64 and
 * which notes the entities added to it, and the server's play handler of its connection.
 */
class PlayingPlayer {
    final BareServer server;
    final ServerLevel level;
    final ServerPlayer player;
    final PlayNetHandler handler;
    final List<Entity> added = new ArrayList<Entity>();

    PlayingPlayer(File dir) {
        Bootstrap3.bootstrap();
        new JoinedClient().settings = new GameOptions(); // the server's profiler reads the client's options
        this.server = new BareServer(dir, true);
        this.level = new ServerLevel(this.server, new NullFileSource(), "", 0, new EntityRecord(0L, FacingDirection.SURVIVAL, true, false, TextFormat.aggressive), new Profiler()) {
            @Override public List getCollidingBoundingBoxes(Entity entity, BoundingBox box) {
                List boxes = new ArrayList();
                if (box.minY < 64.0D) {
                    boxes.add(BoundingBox.create(box.minX, 63.0D, box.minZ, box.maxX, 64.0D, box.maxZ));
                }
                return boxes;
            }
            @Override public boolean addEntity(Entity entity) { return PlayingPlayer.this.added.add(entity); }
        };
        this.player = this.join("Alex", dir);
        this.handler = new PlayNetHandler(this.server, new ConnectionHandler(false), this.player);
    }

    /** A player of that name joining the same server, its statistics kept in the folder. */
    ServerPlayer join(String name, File dir) {
        return this.server.newPlayer(this.level, name, new File(dir, name + ".json"));
    }

    /**
     * The player's own client, standing at (8.5, 64, 8.5) once his chunk was sent: joined, its
     * handler is given each packet sent to him from then on.
     */
    JoinedClient joinOwnClient() {
        final PacketHandler2[] handler = new PacketHandler2[1];
        new PlayNetHandler(this.server, new ConnectionHandler(false) {
            @Override
            public void sendPacket(Packet packet, GenericFutureListener... listeners) {
                if (handler[0] != null) {
                    packet.handlePacket(handler[0]);
                }
            }
        }, this.player);
        this.player.setPosition(8.5D, 64.0D, 8.5D);
        this.level.entities.add(this.player); // as World.addEntity does for a player
        this.level.playerManager.getChunk(0, 0, true).addPlayer(this.player);
        Chunk chunk = this.level.getChunk(0, 0);
        chunk.terrainPopulated = chunk.lightPopulated = true;
        chunk.tick(false);
        JoinedClient client = new JoinedClient();
        handler[0] = new PacketHandler2(client, null, null);
        client.join(handler[0]);
        this.player.onUpdate(); // his chunk is sent
        return client;
    }
}
