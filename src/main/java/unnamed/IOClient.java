package unnamed;

/** A creature registry client; held by MobSpawnRegistry, which never reads it. */
public final class IOClient {
}
