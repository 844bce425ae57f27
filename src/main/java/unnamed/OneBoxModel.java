package unnamed;

/**
 * Plain one-box model: the geometry is not in the tree. One box as wide, tall and deep as the
 * entity it stands for (16 model pixels a block), standing on the model's ground line (y = 24).
 */
public class OneBoxModel extends AbstractView {
	private ModelPart2 body;

	public OneBoxModel(float width, float height) {
		this(width, height, width);
	}

	public OneBoxModel(float width, float height, float depth) {
		int w = Math.max(1, Math.round(width * 16.0F));
		int h = Math.max(1, Math.round(height * 16.0F));
		int d = Math.max(1, Math.round(depth * 16.0F));
		this.body = new ModelPart2(this, 0, 0);
		this.body.addCube(-w / 2.0F, 24.0F - h, -d / 2.0F, w, h, d);
	}

	@Override
	public void renderItem(Entity entity, float limbSwing, float limbSwingAmount, float age, float headYaw, float headPitch, float scale) {
		this.renderBox(limbSwing, limbSwingAmount, age, headYaw, headPitch, scale, entity);
		this.body.render(scale);
	}
}
