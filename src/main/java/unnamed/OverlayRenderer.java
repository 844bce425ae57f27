/*
 * Replaces the render dispatcher's renderer for AbstractPlayer with an instance of this class,
 * which then draws an extra model over skinned players after the normal overlay. install finds the
 * dispatcher's renderer map by reading each Map-typed field and taking the one whose
 * AbstractPlayer entry is already a Renderer. If no field matches or reflection fails, a warning
 * is logged and the map is left unchanged. The extra pass runs only while the config is enabled
 * and a launcher option is true.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.Map;

import org.lwjgl.opengl.GL11;

public final class OverlayRenderer extends Renderer
{

    // Finds the dispatcher's renderer map by reflection
    private static Map findMapField(EntityRenderDispatcher renderDispatcher)
    {
        try
        {
            Field afield[] = ReflectUtil.getFieldsOfType(EntityRenderDispatcher.class, java.util.Map.class);
            // The first field in the returned array that holds a matching map wins, so a second
            // map with a player Renderer is never considered.
            for(int i = 0; i < afield.length; i++)
            {
                Field field = afield[i];
                Map map = (Map)field.get(renderDispatcher);
                if(map != null)
                {
                    Object obj = map.get(AbstractPlayer.class);
                    if(obj instanceof Renderer)
                    {
                        return map;
                    }
                }
            }

            return null;
        }
        catch(Exception exception)
        {
            // Any reflective failure, such as an inaccessible field, is logged as two warnings and
            // then treated like no match.
            Config2.logWarning(StringPool.entries[706]);
            Config2.logWarning((new StringBuilder()).append(exception.getClass().getName()).append(StringTable.entries[98]).append(exception.getMessage()).toString());
        }
        return null;
    }

    // Registers this renderer as the player renderer
    public static void install()
    {
        EntityRenderDispatcher renderdispatcher = EntityRenderDispatcher.instance;
        Map map = findMapField(renderdispatcher);
        if(map == null)
        {
            Config2.logWarning(StringPool.entries[705]);
            return;
        } else
        {
            OverlayRenderer overlayrednerer = new OverlayRenderer();
            // The new renderer gets the dispatcher as its context before it is published in the
            // map.
            overlayrednerer.renderContext = renderdispatcher;
            // and under the name the dispatcher reads it by (its own field of that name is another)
            ((FontRendererBase) overlayrednerer).renderManager = renderdispatcher;
            map.put(AbstractPlayer.class, overlayrednerer);
            return;
        }
    }

    @Override
    public final void renderOverlay(LivingEntity livingentity, float f)
    {
        super.renderOverlay(livingentity, f);
        // The launcher option is stored as an Object and unboxed as a Boolean; the player must
        // also be an AbstractSkinPlayer.
        if(Config2.isConfigEnabled() && ((Boolean)Launcher.getInstance().settings.optionNode.content).booleanValue() && (livingentity instanceof AbstractSkinPlayer))
        {
            AbstractSkinPlayer entityplayer = (AbstractSkinPlayer)livingentity;
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            GL11.glDisable(32826);
            // Face culling is on only around the extra draw and is switched off again afterwards.
            GlStateHelper.enableCullFace();
            // The aggressive model is drawn as a ModelPlayerWings at scale 0.0625, one sixteenth,
            // with the same f given to the overlay.
            RenderDispatcher.renderEntities((ModelPlayerWings)((OverlayRenderer)this).aggressive, entityplayer, 0.0625F, f);
            GlStateHelper.disableCull();
        }
    }

    private PoisonSpiderEntity renderManager;

}
