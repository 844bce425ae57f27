package unnamed;

/**
 * Named only as the type of unused fields in 31 holder classes (BlockHolder2.block,
 * BlockStateHolder.data, CacheHolder.storage, ...); nothing calls it, so it has no members.
 */
public final class NumberSource {
}
