/*
 * Draws per-player attached model parts over a wings model, with cached data kept per player name
 * in a lazily created static map. On the first lookup of a name, getCachedModel stores an empty
 * RenderCache and starts a ResourceLoaderThread with a JsonDataHandler to fetch that player's
 * data. renderEntities draws a cache only once its dirty flag is set. cacheModel replaces an
 * entry. When a system property is true, the currently rendering entity's entry is cleared at most
 * every 5 seconds, so its data is fetched again.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.lwjgl.opengl.GL11;

public final class RenderDispatcher
{
    /**
     * Maps player name to RenderCache. It is created on first use by models().
     */
    private static Map models = null;
    private static boolean debugEnabled;
    private static long lastCheck;

    static
    {
        // Boolean.getBoolean is true only when the named system property equals "true", ignoring
        // case.
        debugEnabled = Boolean.getBoolean(ConstantStrings.strings[752]);
        // Starting from class load means the first debug refresh comes at least 5 seconds later.
        lastCheck = System.currentTimeMillis();
    }

    public static void renderEntities(ModelPlayerWings model,
            AbstractSkinPlayer player, float scale, float partialTicks)
    {
        RenderCache cache;

        // Null only when the player has no name.
        if((cache = getCachedModel(player)) != null)
        {
            if(cache.dirty)
            {
                for(int slot = 0; slot < cache.slots.length; ++slot)
                {
                    TileMap layer = cache.slots[slot];
                    AnimationHandler settings = Config2.getHost();
                    
                    // Chooses what goes to setVisible. A visible layer uses the player's skin
                    // location. A layer with focus uses focus. Any other layer uses mapInfo.
                    if(layer.visible)
                    {
                        settings.setVisible(player.getLocationSkin());
                    }
                    else if(layer.focus != null)
                    {
                        // The PixelImage is built and registered once. Later frames find owner set
                        // and skip this.
                        if(layer.owner == null && layer.image != null)
                        {
                            layer.owner = new PixelImage(layer.image);
                            GameClient.getInstance().handler.loadEntry(layer.focus,
                                    layer.owner);
                        }

                        settings.setVisible(layer.focus);
                    }
                    else
                    {
                        settings.setVisible(layer.mapInfo);
                    }

                    for(int part = 0; part < layer.tiles.length; ++part)
                    {
                        BoneNode node = layer.tiles[part];
                        GL11.glPushMatrix();

                        // The 0.2 shift is inside the pushed matrix, so it does not build up
                        // across parts.
                        if(player.isSneaking())
                            GL11.glTranslatef(0.0F, 0.2F, 0.0F);

                        ModelPart2 modelPart;
                        selectPart:
                        {
                            // Types 0 to 5 select body, head, right arm, left arm, right leg and
                            // left leg. Any other type falls through to null, so only the node's
                            // own data is drawn.
                            switch(node.type)
                            {
                                case 0:
                                    modelPart = model.body;
                                    break selectPart;
                                case 1:
                                    modelPart = model.head;
                                    break selectPart;
                                case 2:
                                    modelPart = model.rightArm;
                                    break selectPart;
                                case 3:
                                    modelPart = model.leftArm;
                                    break selectPart;
                                case 4:
                                    modelPart = model.rightLeg;
                                    break selectPart;
                                case 5:
                                    modelPart = model.leftLeg;
                                    break selectPart;
                            }

                            modelPart = null;
                        }

                        if(modelPart != null)
                            modelPart.render(scale);

                        // Node data is drawn at the base scale times the node's scale. For
                        // example, 0.0625 * 2 gives 0.125.
                        node.data.renderModel(scale * node.scale);
                        GL11.glPopMatrix();
                    }
                }
            }
        }
    }

    private static synchronized RenderCache getCachedModel(AbstractSkinPlayer player)
    {
        // Storing null for the current entity's name makes the next lookup treat it as unseen and
        // start a new fetch.
        if(debugEnabled && System.currentTimeMillis() > lastCheck + 5000L)
        {
            AbstractSkinPlayer current;

            if((current = (AbstractSkinPlayer)GameClient.getInstance().renderingEntity) != null)
            {
                AbstractPlayer boat = (AbstractPlayer)current;
                cacheModel(current.playerName, (RenderCache)null);
                lastCheck = System.currentTimeMillis();
            }
        }

        String name;

        if((name = player.playerName) == null)
            return null;

        RenderCache cache;

        // The empty cache is stored before the thread starts, so later calls for the same name
        // reuse it instead of starting another fetch.
        if((cache = (RenderCache)models().get(name)) == null)
        {
            cache = new RenderCache();
            models().put(name, cache);
            JsonDataHandler callback = new JsonDataHandler(name);
            // The URL is the file base URL with the player name placed between two table strings.
            String url = HttpUtils.getFileUrl() + ConstantStrings.strings[751]
                    + name + StringTable2.strings[761];
            (new ResourceLoaderThread(url, callback)).start();
        }

        return cache;
    }

    /**
     * Reached only from the two synchronized methods, which guard the lazy creation and the map.
     */
    private static Map models()
    {
        if(models == null)
            models = new HashMap();

        return models;
    }

    /**
     * Passing null removes the data, so the next getCachedModel call for the name fetches it
     * again.
     */
    public static synchronized void cacheModel(String name, RenderCache cache)
    {
        models().put(name, cache);
    }
}
