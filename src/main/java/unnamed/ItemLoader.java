/*
 * Builds a RenderCache from a JSON object holding an array of item entries. Each active entry
 * names a type, which gives a document URL when the entry has none; the document is downloaded and
 * parsed into a TileMap. A map that is not visible also gets a downloaded image and a
 * ResourceLocation for it. Entries without a type are logged and skipped. Failed loads are logged
 * and give null, so only fully loaded slots reach result.slots, in array order.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public final class ItemLoader {
    private World loader2;
    private static String typeKey = "type";
    private static String itemsKey = "items";
    private static String activeKey = "active";
    
    /**
     * Set at construction; used in error messages and in the default image path.
     */
    private String url = null;
    
    private RegionEnterEvent store;
    
    public ItemLoader(String url) {
        this.url = url;
    }
    
    public RenderCache parseItems(JsonElement optional) {
        // A null input throws with the url appended, rather than returning an empty cache.
        if (optional == null) {
            throw new JsonParseException(StringTable.strings[384] + url);
        }
        // A non-object element throws ClassCastException here.
        JsonObject body = (JsonObject) optional;
        RenderCache result = new RenderCache();
        
        JsonArray items = (JsonArray) body.get(KeyTable.strings[1004]);
        // A missing array gives a cache with no slots added.
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                JsonObject item = (JsonObject) items.get(i);
                boolean active = JsonHelper.getBoolean(item, StringTable.strings[385], true);
                if (active) {
                	String type = JsonHelper.getString(item, KeyTable.strings[392]);
                	if (type == null) {
                		Config2.logWarning(StringTable.strings[386] + url);
                	} else {
                		String itemUrl = JsonHelper.getString(item, StringTable.strings[387]);
                		if (itemUrl == null) {
                			// Without an explicit URL, the document path is built by wrapping the
                			// type in two fixed strings.
                			itemUrl = StringTable.strings[388] + type + StringTable.strings[389];
                		}
                		
                		TileMap slot = loadDocument(itemUrl);
                		
                		if (slot != null) {
                            // Only maps that are not visible need an image; visible ones are
                            // appended as they are.
                            if (!slot.visible) {

                                String imageUrl = JsonHelper.getString(item, NameTable.strings[305]);
                            	if (imageUrl == null) {
                                    imageUrl = StringTable.strings[388] + type + MessageTable.strings[751] + url + KeyTable.strings[333];
                                }
                                BufferedImage image = loadImage(imageUrl);

                                if (image == null) {
                                    // A failed image skips the whole entry, so the slot is never
                                    // appended.
                                    continue;
                                }
                                slot.image = image;
                                slot.focus = new ResourceLocation(StringTable.strings[390], imageUrl);
                			}
    						result.slots = (TileMap[]) Config2.appendToArray(result.slots, slot);
                		}
                	}
                }
            }
        }

        return result;
    }
    
    private static TileMap loadDocument(String url) {
        // The relative url is joined to the base from HttpUtils.getFileUrl.
        String fullUrl = HttpUtils.getFileUrl() + KeyTable.strings[145] + url;
        try {
            byte[] content = HttpDownloader.downloadBytes(fullUrl, GameClient.getInstance().connectionProxy);
            String jsonString = new String(content, NameTable.strings[278]);
            JsonParser jsonParser = new JsonParser();
            JsonObject jsonObject = (JsonObject) jsonParser.parse(jsonString);
            DocumentLoader loader = new DocumentLoader();
            TileMap slot = DocumentLoader.parse(jsonObject);
            return slot;
        } catch (Exception e) {
            Config2.logWarning(StringTable.strings[392] + url + KeyTable.strings[98] + e.getClass().getName() + KeyTable.strings[98] + e.getMessage());
            return null;
        }
    }
    
    private static BufferedImage loadImage(String url) {
        String fullUrl = HttpUtils.getFileUrl() + KeyTable.strings[145] + url;
        try {
            byte[] content = HttpDownloader.downloadBytes(fullUrl, GameClient.getInstance().connectionProxy);
            InputStream in = new ByteArrayInputStream(content);
            // ImageIO.read returns null when no reader can decode the data, which the caller
            // treats like a failed download.
            BufferedImage result = ImageIO.read(in);
            return result;
        } catch (IOException e) {
            Config2.logWarning(StringTable.strings[391] + url + KeyTable.strings[98] + e.getClass().getName() + KeyTable.strings[98] + e.getMessage());
            return null;
        }
    }
}
