/*
 * Renders the charging mob with a leg model and shadow size 0.5, stretching it wider and flatter
 * as its charge counter rises, and picks one of two textures from a watched byte.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class FloatingFireballMobRenderer extends EntityRenderer2 {
    private static ResourceLocation defaultEntityName = new ResourceLocation(FallbackStrings.stringTable[802]);
    private static ResourceLocation scaledEntityName = new ResourceLocation(FallbackStrings.stringTable[803]);

    public FloatingFireballMobRenderer() {
        super(new AnimatedLegModel(), 0.5F);
    }

    @Override
    public final void applyScale(LivingEntity living, float tickstep) {
        FloatingFireballMob entity = (FloatingFireballMob) living;
        // Blends last tick's charge with this tick's by tickstep, then maps 20 ticks to 1.0; a
        // negative result is clamped to 0 below.
        float attackStrength = entity.prevChargeCounter + (entity.chargeCounter - entity.prevChargeCounter) * tickstep;
        attackStrength /= 20.0F;

        if (attackStrength < 0.0F) {
            attackStrength = 0.0F;
        }

        // At charge 0 the factor is 1, giving scale 4.5 on every axis; at 20 ticks it is 1/3,
        // giving 5.5 across and about 4.17 tall.
        attackStrength = 1.0F / (attackStrength * attackStrength * attackStrength * attackStrength * attackStrength * 2.0F + 1.0F);
        float horizontalScale = (8.0F + 1.0F / attackStrength) / 2.0F;
        float verticalScale = (8.0F + attackStrength) / 2.0F;
        GL11.glScalef(horizontalScale, verticalScale, horizontalScale);
        // Resets the draw color to opaque white so any earlier tint does not carry into this draw.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    @Override
    public final ResourceLocation getEntityName(Entity entity) {
        FloatingFireballMob thisEntity = (FloatingFireballMob) entity;
        // A nonzero watched byte 16 switches to the second texture.
        return thisEntity.dataWatcher.getWatchedByte(16) != 0 ? scaledEntityName : defaultEntityName;
    }
}
