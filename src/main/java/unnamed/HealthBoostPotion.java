/*
 * Defines a potion effect that, once its attribute modifiers are removed, clamps the entity's
 * current health down to the new maximum, so health never stays above it.
 */
package unnamed;

public final class HealthBoostPotion extends Potion {
    private EffectData effectData;
    private MailMessageConfig config;
    private ErrorCodeException4 layout;
    private ArmorModel2 sizing;
    private AtlasSprite options;
    private SpawnFactory renderer;

    public HealthBoostPotion(int id, boolean harmful, int color) {
        super(id, harmful, color);
    }

    @Override
    public final void removeAttributes(LivingEntity entity, AttributeMap map, int amplifier) {
        super.removeAttributes(entity, map, amplifier);
        // Removing the modifiers can lower the maximum below current health, e.g. 30 of 20, so
        // health is cut to 20.
        if(entity.getHealth() > entity.getMaxHealth()) {
            entity.setHealth(entity.getMaxHealth());
        }
    }
}
