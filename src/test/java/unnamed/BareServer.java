package unnamed;

import java.io.File;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

/** An integrated server for tests that runs no loop and opens nothing: its worlds are made by hand. */
class BareServer extends ClientCacheWorker {
    private final File dir;
    private final boolean ready;

    BareServer(File dir, boolean ready) {
        super(dir, Proxy.NO_PROXY);
        this.dir = dir;
        this.ready = ready;
        this.profileCache = new PlayerList2(this) { };
        this.profileCache.setViewDistance(10); // as the integrated server's list (DataMapping)
    }

    public boolean isRunning() { return true; }
    public File getCacheDirectory() { return this.dir; }
    public boolean isReady() { return this.ready; }
    public String shareToLan(FacingDirection gameMode, boolean allowCheats) { return null; }
    public void setGameType(FacingDirection type) { }

    /**
     * A world of this server whose blocks are in no entity's way; an entity added to it is noted
     * in added, when given, instead of joining it.
     */
    ServerLevel newLevel(final List<Entity> added) {
        return new ServerLevel(this, new NullFileSource(), "", 0, new EntityRecord(0L, FacingDirection.SURVIVAL, true, false, TextFormat.aggressive), new Profiler()) {
            @Override public List getCollidingBoundingBoxes(Entity entity, BoundingBox box) { return new ArrayList(); }
            @Override public boolean addEntity(Entity entity) { return added != null ? added.add(entity) : super.addEntity(entity); }
        };
    }

    /** A player of this server in the world, of that name, keeping its statistics in the file. */
    ServerPlayer newPlayer(ServerLevel level, String name, File stats) {
        GameProfile profile = new GameProfile(UUID.randomUUID(), name);
        this.profileCache.playerStats.put(profile.getId(), new StatsFile(this, stats));
        return new ServerPlayer(this, level, profile, new PlayerInteractor(level));
    }
}
