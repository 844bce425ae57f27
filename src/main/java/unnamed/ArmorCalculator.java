/*
 * Turns six enabled flags from the GameOptions source into a widget's scale and opacity, each from
 * -1 to 1, plus its dirty and visible flags.
 */
package unnamed;

public class ArmorCalculator extends Widget
{
	private ArmorSlot mainSlots;
	private SharedInstance offhandSlots;
	private GameOptions armorSource;
	
	public ArmorCalculator(final GameOptions source) {
		this.armorSource = source;
	}
	
	@Override
	public final void update() {
		// Both axes are rebuilt from zero on each call. Hat and shirt cancel out on opacity, and
		// pants and shoes on scale. For example, hat on with shirt off gives opacity 1.
		this.scale = 0.0f;
		this.opacity = 0.0f;
		if (this.armorSource.hat.enabled) {
			this.opacity += 1.0f;
		}
		if (this.armorSource.shirt.enabled) {
			this.opacity -= 1.0f;
		}
		if (this.armorSource.pants.enabled) {
			this.scale += 1.0f;
		}
		if (this.armorSource.shoes.enabled) {
			this.scale -= 1.0f;
		}
		this.dirty = this.armorSource.cape.enabled;
		this.visible = this.armorSource.glove.enabled;
		// Both axes drop to 30% while the glove setting is on.
		if (this.visible) {
			this.scale = (float)(this.scale * 0.3);
			this.opacity = (float)(this.opacity * 0.3);
		}
	}
}
