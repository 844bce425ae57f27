/*
 * Receives fetched bytes for a named item model. It decodes the bytes to text with a charset taken
 * from the string table and parses the text as JSON with Gson. ItemLoader then turns the JSON into
 * a RenderCache, which is marked dirty and stored in RenderDispatcher under the same name.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public final class JsonDataHandler implements DataCallback {

	private SpriteAnimation dataHandler;
	
	private WorldState2 resource;
	
	private TerrainChunkGenerator listener;
	
	private String name = null;
	
	public JsonDataHandler(String n) {
		name = n;
	}
	
	@Override
	public final void onData(String uri, byte[] data) {
		// When data is null, the call does nothing.
		if (data != null) {
			try {
				String jsonString = new String(data, CommonStrings.strings[278]);
				
				JsonParser parser = new JsonParser();
				JsonElement root = parser.parse(jsonString);
				
				ItemLoader loader = new ItemLoader(name);
				RenderCache cache = loader.parseItems(root);
				
				// The dirty flag is set before the cache is handed to RenderDispatcher.
				cache.dirty = true;
				
				RenderDispatcher.cacheModel(name, cache);
			} catch (Exception e) {
				// Any exception is logged with the uri, the exception class and its message, and
				// no cache is stored.
				ConfigFlags.logInfo(ElementStrings.strings[289] + uri + StringTable2.strings[291] + e.getClass().getName() + StringTable2.strings[98] + e.getMessage());
			}
		}
	}
	
}
