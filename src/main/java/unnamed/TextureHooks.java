package unnamed;

/**
 * Ties the texture animations (TextureLoader3) to the game, once, on the camera controller's
 * first frame: every resource reload loads them again from the packs, and an empty tickable
 * texture in the texture manager (EmptyChunkData) advances them each tick.
 */
public final class TextureHooks {

	public static void registerListener() {
		GameClient client = GameClient.getInstance();
		client.chunkLoader.sendEntry(locator -> TextureLoader3.loadAll());
		client.handler.track(new ResourceLocation(EmptyChunkData.class.getSimpleName()), new EmptyChunkData());
	}
}
