/*
 * Changes an entity's absorption amount when the effect is added and when it is removed. Both
 * calls use the same amount, so a matched add and remove cancel out before the superclass handles
 * the attribute map.
 */
package unnamed;

public final class AbsorptionPotion extends Potion {
	
	private MruFileManager slotRow;
	private Angles slotColumn;
	private SpacingHolder spacing;
	
	public AbsorptionPotion(int id, boolean bad, int color) {
		super(id, bad, color);
	}
	
	@Override
	public final void addAttributes(LivingEntity entity, AttributeMap attributes, int amplifier) {
		// The amount is four per level: amplifier 0 gives 4, and amplifier 2 gives 4 * 3 = 12.
		entity.setAbsorptionAmount(entity.getAbsorptionAmount() + 4 * (1 + amplifier));
		super.addAttributes(entity, attributes, amplifier);
	}
	
	@Override
	public final void removeAttributes(LivingEntity entity, AttributeMap attributes, int amplifier) {
		entity.setAbsorptionAmount(entity.getAbsorptionAmount() - 4 * (1 + amplifier));
		super.removeAttributes(entity, attributes, amplifier);
	}
}
