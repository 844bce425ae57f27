package unnamed;

/** A cache of display lists; held by the chunk file cache and a cave generator, which never read it. */
public final class DisplayListCache {
}
