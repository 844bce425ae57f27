package unnamed;

/**
 * Abstract subclass declaring three private store references and no methods.
 */
public abstract class WorldDataHolder extends AbstractCursorIterator {

    private HoveringShooter dataStore;
    private LookupKey chunkStore;
    private PingResponseHandler regionStore;
}
