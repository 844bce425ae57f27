package unnamed;

import java.util.List;

public final class AppContext extends BaseFactory {
   public ScreenManager screenManager;
   private TextStore textStore;
   public GameOptions pageState = null;
   private ImageSurface sessionPool;
   private ImageDownloadThread userStore;
   private Settings2 eventBus = null;
   public NetworkHandler layoutCache;
   private ChangeNotifier sessionStore;
   private ItemStore navigator;

   @Override
   public final ImageSurface getSessionPool() {
      return this.sessionPool;
   }

   @Override
   public final GameOptions getPageState() {
      return this.pageState;
   }

   @Override
   public final EventHandler getSessionStore() {
      return this.sessionStore;
   }

   @Override
   public final ScreenManager getScreenManager() {
      return this.screenManager;
   }

   public AppContext(boolean flag) {
      this.screenManager = null;
      this.textStore = null;
      this.sessionPool = null;
      this.layoutCache = null;
      this.navigator = null;
      this.sessionStore = new ChangeNotifier();
      // The instance is published while most components are still null, so the pack check below
      // runs before they exist.
      BaseFactory.instance = this;
      GameClient client;
      // Registers the pack through the client's list field when the loader does not know it yet
      if (!(client = GameClient.getInstance()).chunkLoader.getNames().contains(StringConstants.stringTable[374])) {
         FallbackResourcePack pack = new FallbackResourcePack(StringConstants.stringTable[374]);
         List packs = (List)Angles.getFieldValue(GameClient.getInstance(), GameClient.class, List.class, 1);
         packs.add(pack);
         GameClient.getInstance().flushPendingSaves();
      }

      // The order matters here. The event bus is attached before load, and load runs last, after
      // every component has been built with this context.
      // The map's options are the game's own options object (one class, one file), so saving
      // either never writes stale values over the other.
      this.pageState = GameClient.getInstance().settings;
      this.pageState.enabled = true;
      this.eventBus = new Settings2();
      this.pageState.extraOptions = this.eventBus;
      // These components receive this context before its constructor finishes.
      this.sessionPool = new SessionPool(this);
      this.layoutCache = new LayerManager(this);
      this.navigator = new NamedEntryCache(this);
      this.screenManager = new ScreenManagerImpl(this);
      this.pageState.load();
   }

   @Override
   public final NetworkHandler getLayoutCache() {
      return this.layoutCache;
   }

   @Override
   public final Settings2 getEventBus() {
      return this.eventBus;
   }

   @Override
   public final ItemStore getNavigator() {
      return this.navigator;
   }

   @Override
   public final TextStore getTextStore() {
      return this.textStore;
   }
}
