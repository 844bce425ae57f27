/*
 * A model made of one head box, 6x8x6 from (-3,-6,-3), that follows the entity's head yaw and
 * pitch; renderItem sets those angles through renderBox and then draws the box.
 */
package unnamed;

public final class AnimatedModel extends AbstractView {
	private Potion headModel;
	private ModelAnimator bodyPart;
	private ModelPart2 headBox;
	private CraftRuleE armPart;
	private ZoomScaler legPart;

	@Override
	public final void renderBox(float swing, float swingAmount, float ticks, float headYaw, float headPitch, float scale, Entity entity) {
		super.renderBox(swing, swingAmount, ticks, headYaw, headPitch, scale, entity);
		// Dividing by 180/pi turns degrees into radians.
		this.headBox.rotateAngleY = headYaw / 57.295776F;
		this.headBox.rotateAngleX = headPitch / 57.295776F;
	}

	public AnimatedModel(int tileWidth, int tileHeight, int tileLength, int textureSize) {
		// tileWidth takes the third argument and tileSize the fourth; the first two go only to the
		// head box.
		this.tileWidth = tileLength;
		this.tileSize = textureSize;
		this.headBox = new ModelPart2(this, tileWidth, tileHeight);
		this.headBox.addBox(-3.0F, -6.0F, -3.0F, 6, 8, 6, 0.0F);
		this.headBox.setRotationPoint(0.0F, 0.0F, 0.0F);
	}

	public AnimatedModel() {
		this(0, 0, 32, 32);
	}

	@Override
	public final void renderItem(Entity entity, float swing, float swingAmount, float ticks, float headYaw, float headPitch, float scale) {
		this.renderBox(swing, swingAmount, ticks, headYaw, headPitch, scale, entity);
		this.headBox.render(scale);
	}
}
