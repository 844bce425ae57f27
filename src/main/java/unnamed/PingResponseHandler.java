package unnamed;

/**
 * Named only as the type of unused fields (WaypointListEntity.listCache, WorldDataHolder.regionStore,
 * LayerManager.layerIndex) and of MapPutConsumer's first constructor argument, which it ignores;
 * nothing calls it, so it has no members.
 */
public final class PingResponseHandler {
}
