/*
 * Entity renderer that draws every entity it handles with one fixed texture, created once and kept
 * in a static resource location.
 */
package unnamed;

public final class CreatureEntity2Renderer extends EntityRenderer2 {
    private static ResourceLocation resourceLocation = new ResourceLocation(ElementStrings.entries[725]);
    private ChestModel rightArm;
    private ChestFillTable leftArm;
    private HoeItem rightLeg;
    private ConfigParser leftLeg;
    private AnimatedTexture head;

    public CreatureEntity2Renderer(AbstractView view, float scale) {
        super(view, scale);
    }

    @Override
    public final ResourceLocation getTexture(Entity entity) {
        // Ignores the entity argument, so every instance gets the same texture.
        return resourceLocation;
    }
}
