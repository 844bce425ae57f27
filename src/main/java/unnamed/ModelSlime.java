package unnamed;

/**
 * The bouncing blob's model (JumpingBlob). With a texture row above 0 it is the solid inner body:
 * a six-pixel cube with two eyes and a mouth on its front. With row 0 it is the eight-pixel shell
 * drawn around that body in the renderer's translucent pass.
 */
public final class ModelSlime extends AbstractView {
	private ModelPart2 body;
	private ModelPart2 rightEye;
	private ModelPart2 leftEye;
	private ModelPart2 mouth;

	public ModelSlime(int textureRow) {
		this.body = new ModelPart2(this, 0, textureRow);
		if (textureRow > 0) {
			this.body.addCube(-3.0F, 17.0F, -3.0F, 6, 6, 6);
			this.rightEye = new ModelPart2(this, 24, 0);
			this.rightEye.addCube(-2.5F, 18.0F, -3.5F, 2, 2, 1);
			this.leftEye = new ModelPart2(this, 24, 4);
			this.leftEye.addCube(0.5F, 18.0F, -3.5F, 2, 2, 1);
			this.mouth = new ModelPart2(this, 24, 8);
			this.mouth.addCube(-1.0F, 21.0F, -3.5F, 2, 1, 1);
		} else {
			this.body.addCube(-4.0F, 16.0F, -4.0F, 8, 8, 8);
		}
	}

	@Override
	public void renderItem(Entity entity, float limbSwing, float limbSwingAmount, float age, float headYaw, float headPitch, float scale) {
		this.renderBox(limbSwing, limbSwingAmount, age, headYaw, headPitch, scale, entity);
		this.body.render(scale);
		// The shell has no face parts.
		if (this.rightEye != null) {
			this.rightEye.render(scale);
			this.leftEye.render(scale);
			this.mouth.render(scale);
		}
	}
}
