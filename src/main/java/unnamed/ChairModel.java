/*
 * Builds a five-box model once in its constructor and draws it on demand. Each box is given a
 * cube, then a pivot, and four of them are then turned about those pivots. renderItem draws all
 * five at the given scale.
 */
package unnamed;

public final class ChairModel extends AbstractView {
	private ResourceHandle root;
	private FloatParameter pose;
	private ModelPart2[] boxes = new ModelPart2[5];

	public ChairModel() {
		this.boxes[0] = new ModelPart2(this, 0, 8);
		this.boxes[1] = new ModelPart2(this, 0, 0);
		this.boxes[2] = new ModelPart2(this, 0, 0);
		this.boxes[3] = new ModelPart2(this, 0, 0);
		this.boxes[4] = new ModelPart2(this, 0, 0);
		// Box 0 is a 24 by 16 by 4 cube, and the pi/2 turn about X lays it flat around its pivot
		// at height 4.
		this.boxes[0].addCubeInflated(-12.0F, -8.0F, -3.0F, 24, 16, 4, 0.0F);
		this.boxes[0].setRotationPoint(0.0F, 4.0F, 0.0F);
		this.boxes[1].addCubeInflated(-10.0F, -7.0F, -1.0F, 20, 6, 2, 0.0F);
		this.boxes[1].setRotationPoint(-11.0F, 4.0F, 0.0F);
		this.boxes[2].addCubeInflated(-10.0F, -7.0F, -1.0F, 20, 6, 2, 0.0F);
		this.boxes[2].setRotationPoint(11.0F, 4.0F, 0.0F);
		this.boxes[3].addCubeInflated(-10.0F, -7.0F, -1.0F, 20, 6, 2, 0.0F);
		this.boxes[3].setRotationPoint(0.0F, 4.0F, -9.0F);
		this.boxes[4].addCubeInflated(-10.0F, -7.0F, -1.0F, 20, 6, 2, 0.0F);
		this.boxes[4].setRotationPoint(0.0F, 4.0F, 9.0F);
		this.boxes[0].rotateAngleX = 1.5707964F;
		// The four 20 by 6 by 2 boxes sit 11 out on X and 9 out on Z. Three of them turn about Y
		// by 3pi/2, pi/2 and pi, and box 4 keeps no turn.
		this.boxes[1].rotateAngleY = 4.712389F;
		this.boxes[2].rotateAngleY = 1.5707964F;
		this.boxes[3].rotateAngleY = 3.1415927F;
	}

	@Override
	public void renderItem(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		// Only scale is used here, and the entity and motion arguments are ignored.
		for(int i = 0; i < 5; ++i) {
			this.boxes[i].render(scale);
		}

	}
}
