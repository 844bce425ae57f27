/*
 * Defines a mob with base max health 100, movement speed 0.5 and attack damage 50 on top of its
 * parent's attributes, and a body six times larger.
 */
package unnamed;

public class GiantEntity extends AbstractMob
{
    @Override
    public final void registerAttributes() {
        super.registerAttributes();
        this.getAttribute(AttributeRegistry.maxHealth).setBaseValue(100.0);
        this.getAttribute(AttributeRegistry.movementSpeed).setBaseValue(0.5);
        this.getAttribute(AttributeRegistry.attackDamage).setBaseValue(50.0);
    }
    
    public GiantEntity(final World world) {
        super(world);
        // The y offset and hitbox are both multiplied by 6 so they stay consistent.
        this.yOffset *= 6.0f;
        this.setSize(this.width * 6.0f, this.height * 6.0f);
    }
    
    @Override
    public final float getBlockPathWeight(final int x, final int y, final int z) {
        // Weight is block brightness minus 0.5, so brighter blocks score higher when paths are
        // chosen.
        return this.world.getBlockBrightness(x, y, z) - 0.5f;
    }
}
