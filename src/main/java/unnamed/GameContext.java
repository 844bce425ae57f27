package unnamed;

/**
 * The map feature's context as the waypoint screens take it (the running client hands itself on
 * as one); each getter hands on to the component the map's context (BaseFactory.instance) holds.
 */
public interface GameContext {
    /** The map settings (Identifiable.getPageState()). */
    default GameOptions getSettings() {
        return BaseFactory.instance.getPageState();
    }

    /** The waypoint store (Identifiable.getLayoutCache()). */
    default NetworkHandler getScreenManager() {
        return BaseFactory.instance.getLayoutCache();
    }

    /** The waypoint store, as the waypoint editor names it. */
    default NetworkHandler getTextures() {
        return this.getScreenManager();
    }

    /** The colour picker image (Identifiable.getSessionPool()). */
    default ImageSurface getPages() {
        return BaseFactory.instance.getSessionPool();
    }

    /** The known dimensions (Identifiable.getNavigator()). */
    default ItemStore getNavigator() {
        return BaseFactory.instance.getNavigator();
    }
}
