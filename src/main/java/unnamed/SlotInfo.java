/*
 * Wraps a damage source with a label, scale and speed. It reports whether the source's entity is
 * living and gives that entity's description tag. The speed becomes Float.MAX_VALUE for the
 * out-of-world source.
 */
package unnamed;

public final class SlotInfo {
  private int slotIndex;
  public String label;
  public DamageSource owner;
  private float speed;
  private StubLevelView material;
  public float scale;
  private float weight;

  public final boolean isBlockItem() {
    return owner.getEntity() instanceof LivingEntity;
  }

  public SlotInfo(DamageSource owner,int slotIndex,float weight,
  float scale,String label,float speed) {
    this.owner = owner;
    this.scale = scale;
    this.label = label;
    this.speed = speed;
  }

  public final ArgumentNode getItem() {
    // Gives null when the source has no entity.
    return this.owner.getEntity() == null ? null:this.owner.getEntity().getDescriptionTag();
  }

  public final float getBreakSpeed() {
    return this.owner == DamageSource.outOfWorld ? 
    Float.MAX_VALUE:this.speed;
  }
}
