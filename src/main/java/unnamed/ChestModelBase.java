package unnamed;

public class ChestModelBase extends AbstractView {
	public ModelPart2 body;
	public ModelPart2 hood;
	public ModelPart2 nose;

	public ChestModelBase() {
		this.hood = (new ModelPart2(this, 0, 0)).setTextureSize(64, 64);
		this.hood.addCubeInflated(0.0F, -5.0F, -14.0F, 14, 5, 14, 0.0F);
		this.hood.rotationPointX = 1.0F;
		this.hood.rotationPointY = 7.0F;
		this.hood.rotationPointZ = 15.0F;
		this.nose = (new ModelPart2(this, 0, 0)).setTextureSize(64, 64);
		this.nose.addCubeInflated(-1.0F, -2.0F, -15.0F, 2, 4, 1, 0.0F);
		// Pivot X 8 centres the 2-wide nose on the 14-wide hood: 1 + 14/2 = 8.
		this.nose.rotationPointX = 8.0F;
		this.nose.rotationPointY = 7.0F;
		this.nose.rotationPointZ = 15.0F;
		this.body = (new ModelPart2(this, 0, 19)).setTextureSize(64, 64);
		this.body.addCubeInflated(0.0F, 0.0F, 0.0F, 14, 10, 14, 0.0F);
		this.body.rotationPointX = 1.0F;
		this.body.rotationPointY = 6.0F;
		this.body.rotationPointZ = 1.0F;
	}

	public final void renderAll() {
		// The nose copies the hood's tilt so the two move together.
		this.nose.rotateAngleX = this.hood.rotateAngleX;
		// Scale 0.0625 is 1/16, so 16 model units render as 1 unit.
		this.hood.render(0.0625F);
		this.nose.render(0.0625F);
		this.body.render(0.0625F);
	}
}
