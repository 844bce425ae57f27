package unnamed;

/**
 * The open book floating over the enchanting table's block entity (EnchantingTableBlockEntity): two covers on a
 * spine, a block of pages inside each, and two loose pages turning between them. renderParts takes
 * the tick count, the two turning pages' progress (0 to 1, right to left), and how far the book is
 * open (0 shut, 1 fully open).
 */
public final class BookModel extends AbstractView {
	private ModelPart2 leftCover = new ModelPart2(this, 0, 0);
	private ModelPart2 rightCover = new ModelPart2(this, 16, 0);
	private ModelPart2 spine = new ModelPart2(this, 12, 0);
	private ModelPart2 leftPages = new ModelPart2(this, 0, 10);
	private ModelPart2 rightPages = new ModelPart2(this, 12, 10);
	private ModelPart2 firstPage = new ModelPart2(this, 24, 10);
	private ModelPart2 secondPage = new ModelPart2(this, 24, 10);

	public BookModel() {
		this.leftCover.addCube(-6.0F, -5.0F, 0.0F, 6, 10, 0);
		this.rightCover.addCube(0.0F, -5.0F, 0.0F, 6, 10, 0);
		this.spine.addCube(-1.0F, -5.0F, 0.0F, 2, 10, 0);
		this.leftPages.addCube(-5.0F, -4.0F, -1.0F, 5, 8, 1);
		this.rightPages.addCube(0.0F, -4.0F, -1.0F, 5, 8, 1);
		this.firstPage.addCube(0.0F, -4.0F, -0.5F, 5, 8, 0);
		this.secondPage.addCube(0.0F, -4.0F, -0.5F, 5, 8, 0);
		this.leftCover.setRotationPoint(0.0F, 0.0F, -1.0F);
		this.rightCover.setRotationPoint(0.0F, 0.0F, 1.0F);
	}

	/**
	 * Opens the covers and page blocks to the spread, turns the two loose pages to their progress,
	 * and draws every part.
	 */
	public void renderParts(Entity entity, float ticks, float firstTurn, float secondTurn, float spread, float unused, float scale) {
		// Each half folds in by up to about a quarter turn: shut at spread 0, flat at spread 1.
		float fold = (1.0F - spread) * 1.5F;
		this.leftCover.rotateAngleY = fold;
		this.rightCover.rotateAngleY = -fold;
		this.leftPages.rotateAngleY = fold;
		this.rightPages.rotateAngleY = -fold;
		// A loose page at 0 lies along the right half and at 1 along the left one.
		this.firstPage.rotateAngleY = -fold - firstTurn * ((float)Math.PI - 2.0F * fold);
		this.secondPage.rotateAngleY = -fold - secondTurn * ((float)Math.PI - 2.0F * fold);
		this.leftCover.render(scale);
		this.rightCover.render(scale);
		this.spine.render(scale);
		this.leftPages.render(scale);
		this.rightPages.render(scale);
		this.firstPage.render(scale);
		this.secondPage.render(scale);
	}

	@Override
	public void renderItem(Entity entity, float ticks, float firstTurn, float secondTurn, float spread, float unused, float scale) {
		this.renderParts(entity, ticks, firstTurn, secondTurn, spread, unused, scale);
	}
}
