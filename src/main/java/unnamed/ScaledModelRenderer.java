/*
 * Chooses a texture for a horse entity and draws it with a mood-dependent scale. Entities in mood
 * 0 or with a positive variant get a texture composed from their description lines, uploaded once
 * and cached by description. Others map their mood to one of five fixed locations. Rendering
 * scales the GL matrix before delegating, and a flag decides between box and item drawing.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

import org.lwjgl.opengl.GL11;

public final class ScaledModelRenderer extends BaseModelRenderer
{
    /**
     * This is shared by every renderer instance and is never cleared, so each distinct description
     * keeps its uploaded texture.
     */
    private static Map modelCache;
    private static ResourceLocation defaultModel = new ResourceLocation(StringConstants.stringTable[486]);
    private static ResourceLocation mediumModel = new ResourceLocation(StringConstants.stringTable[1006]);
    private static ResourceLocation smallModel = new ResourceLocation(StringConstants.stringTable[1007]);
    private static ResourceLocation largeModel = new ResourceLocation(StringConstants.stringTable[1008]);
    private static ResourceLocation hugeModel = new ResourceLocation(StringConstants.stringTable[1009]);
    private EmptyState stateHolder;


    public ScaledModelRenderer(final AbstractView viewport, final float scale) {
        super(viewport, scale);
    }
    
    @Override
    public final ResourceLocation resolveModel(final Entity entity) {
        final HorseEntity creature = (HorseEntity)entity;
        // Mood 0 always takes the composed-texture path, so the switch below only sees nonzero
        // moods with a variant of 0 or less.
        if (creature.getMoodState() == 0 || creature.getVariantIndex() > 0) {
          // The description is computed lazily and then reused as the cache key.
          if (creature.description == null) {
                creature.updateDescription();
            }
            final String key = creature.description;
            ResourceLocation location = (ResourceLocation)ScaledModelRenderer.modelCache.get(key);
            // On a cache miss, the texture is composed from the creature's lines and uploaded
            // before the location is cached, so later calls with the same description skip the
            // upload.
            if (location == null) {
                location = new ResourceLocation(key);
                GameClient.getInstance().handler.uploadTexture(location, new ImageComposer(creature.lines));
                ScaledModelRenderer.modelCache.put(key, location);
            }
            return location;
        }
        // Moods 1 to 4 map to fixed locations, and any other value, such as 5 or a negative
        // number, falls to the default.
        switch (creature.getMoodState()) {
            case 1: {
                return ScaledModelRenderer.smallModel;
            }
            case 2: {
                return ScaledModelRenderer.mediumModel;
            }
            case 3: {
                return ScaledModelRenderer.largeModel;
            }
            case 4: {
                return ScaledModelRenderer.hugeModel;
            }
            default: {
                return ScaledModelRenderer.defaultModel;
            }
        }
    }

    @Override
    public final void renderWithScale(final LivingEntity entity, final float scale) {
        final HorseEntity creature = (HorseEntity)entity;
        // For example, mood 1 shrinks the model to 0.87, mood 2 to 0.92, and every other mood
        // leaves it at 1.0.
        float newScale = 1.0f;
        final int type = creature.getMoodState();
        if (type == 1) {
            newScale = 0.87f;
        }
        else if (type == 2) {
            newScale = 0.92f;
        }
        // This multiplies the current GL matrix before the superclass draws, so the scale applies
        // to everything drawn in that call.
        GL11.glScalef(newScale, newScale, newScale);
        super.renderWithScale(creature, scale);
    }
    
    @Override
    public final void renderModel(final LivingEntity entity, float n, float n2, float n3, float n4, float n5, float n6) {
        final HorseEntity creature = (HorseEntity)entity;
        // This is 1/16 and is passed as the scale argument to both drawing paths.
        final float n7 = 0.0625f;
        boolean b = false;
        if (creature.hasFlag(5)) {
            b = true;
        }
        // When flag 5 is set, the creature is drawn as a box and prepareEntity is skipped.
        if (b) {
            this.viewport.renderBox(n, n2, n3, n4, n5, n7, creature);
            return;
        }
        this.prepareEntity(creature);
        this.viewport.renderItem(creature, n, n2, n3, n4, n5, n7);
    }
    
    static {
        // The static block runs when the class is initialized, so the cache exists before any
        // model is resolved.
        ScaledModelRenderer.modelCache = Maps.newHashMap();
    }
}
