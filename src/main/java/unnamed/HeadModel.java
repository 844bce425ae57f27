/*
 * Builds a four-legged model from boxes: the constructor replaces the inherited head and body with
 * its own shapes and then shifts the inherited leg pivots.
 */
package unnamed;

public final class HeadModel extends QuadrupedModel {
	private BinaryStringTask snoutRenderer;
	private DyeItem leftLegRenderer;
	private ReadOnlyWrapper rightLegRenderer;
	private SliderButton3 hatRenderer;
	public HeadModel() {
		super(12, 0.0F);
		this.head = new ModelPart2(this, 0, 0);
		this.head.addCubeInflated(-4.0F, -4.0F, -6.0F, 8, 8, 6, 0.0F);
		this.head.setRotationPoint(0.0F, 4.0F, -8.0F);
		// Two 1x3x1 boxes share texture offset 22,0 and sit mirrored at x -5 and x 4, flanking the
		// 8-wide head.
		this.head.setTextureOffset(22, 0).addCubeInflated(-5.0F, -5.0F, -4.0F, 1, 3, 1, 0.0F);
		this.head.setTextureOffset(22, 0).addCubeInflated(4.0F, -5.0F, -4.0F, 1, 3, 1, 0.0F);
		this.body = new ModelPart2(this, 18, 4);
		this.body.addCubeInflated(-6.0F, -10.0F, -7.0F, 12, 18, 10, 0.0F);
		this.body.setRotationPoint(0.0F, 5.0F, 2.0F);
		this.body.setTextureOffset(52, 0).addCube(-2.0F, 2.0F, -8.0F, 4, 6, 1);
		// Left leg pivots move −1 on X and right ones +1; hind pivots also move −1 on Z.
		this.leftFrontLeg.rotationPointX -= 1.0F;
		this.rightFrontLeg.rotationPointX += 1.0F;
		this.leftFrontLeg.rotationPointZ += 0.0F;
		this.rightFrontLeg.rotationPointZ += 0.0F;
		this.leftHindLeg.rotationPointX -= 1.0F;
		this.rightHindLeg.rotationPointX += 1.0F;
		this.leftHindLeg.rotationPointZ -= 1.0F;
		this.rightHindLeg.rotationPointZ -= 1.0F;
		this.bodyZ += 2.0F;
	}

}
