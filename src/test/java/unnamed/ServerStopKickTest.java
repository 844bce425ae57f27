package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.mojang.authlib.GameProfile;

import io.netty.channel.embedded.EmbeddedChannel;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

import org.junit.Test;

/** Job: a server that stops sends each joined player away with its closing message, as a kick. */
public class ServerStopKickTest {

    /** A level whose every chunk is one of stone up to y 3. */
    private static final class StoneLevel extends ServerLevel {
        Chunk ground;

        StoneLevel(ClientCacheWorker server) {
            super(server, server.saveFormat.createSource("world", true), "world", 0,
                    new EntityRecord(0L, FacingDirection.SURVIVAL, true, false, TextFormat.aggressive), server.profiler);
        }

        @Override public Chunk getChunk(int chunkX, int chunkZ) {
            if (this.ground == null) {
                Block[] blocks = new Block[16 * 16 * 128];
                for (int i = 0; i < blocks.length; i++) {
                    blocks[i] = (i & 127) <= 3 ? Blocks.stone : null;
                }
                this.ground = new Chunk(this, blocks, 0, 0);
            }
            return this.ground;
        }
    }

    @Test
    public void stoppingKicksEachPlayerWithTheClosingMessage() throws Exception {
        Bootstrap3.bootstrap();
        File dir = Files.createTempDirectory("stop").toFile();
        ClientCacheWorker server = new BareServer(dir, false);
        ServerLevel level = new StoneLevel(server);
        server.workers = new ServerLevel[] {level};
        server.profileCache.setPlayerDataStorage(server.workers);
        ServerPlayer player = new ServerPlayer(server, level, new GameProfile(UUID.randomUUID(), "guest"), new PlayerInteractor(level));
        ConnectionHandler connection = new ConnectionHandler(false);
        EmbeddedChannel channel = new EmbeddedChannel(connection);
        new PlayNetHandler(server, connection, player);
        server.profileCache.players.add(player);

        server.stopAll();

        DisconnectPacket kick = (DisconnectPacket) channel.readOutbound();
        assertEquals(StringTable5.stringTable[57], kick.reason.getText());
        assertFalse(channel.isOpen());
    }
}
