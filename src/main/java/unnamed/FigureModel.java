/*
 * Builds a two-part model on a 256 by 256 texture: a thicker outer segment pivoted near the
 * origin, and a thinner inner segment attached as its child so that transforms on the outer
 * segment carry the inner one along.
 */
package unnamed;

public final class FigureModel extends AbstractView {

	private LoggingEvent spareBox1;
	private FireworkRocketItem spareBox2;
	private ResourceLocation spareBox3;
	private AudioDeviceHolder spareBox4;
	public ModelPart2 outputLevel;
	public ModelPart2 minOutputLevel;
	private DamageSource spareBox5;

	public FigureModel() {
		new ResourceLocation(StringTable4.strings[730]);
		tileWidth = 256;
		tileSize = 256;
		setTextureOffset(ErrorStrings.strings[85], -56, 88);
		setTextureOffset(ErrorStrings.strings[86], -56, 144);
		setTextureOffset(ErrorStrings.strings[87], 112, 88);
		setTextureOffset(ErrorStrings.strings[88], 112, 136);
		outputLevel = new ModelPart2(this, StringTable.strings[617]);
		outputLevel.setRotationPoint(-12F, 5F, 2.0F);
		outputLevel.addBox(ConstantStrings.strings[112], -56.0F, -4F, -4F, 56, 8, 8);
		outputLevel.addBox(ErrorStrings.strings[89], -56.0F, 0.0F, 2.0F, 56, 0, 56);
		minOutputLevel = new ModelPart2(this, ErrorStrings.strings[90]);
		// The child's pivot at -56 on x sits at the far end of the parent's 56-long box, which
		// spans -56 to 0.
		minOutputLevel.setRotationPoint(-56F, 0.0F, 0.0F);
		minOutputLevel.addBox(ConstantStrings.strings[112], -56.0F, -2.0F, -2.0F, 56, 4, 4);
		minOutputLevel.addBox(ErrorStrings.strings[89], -56.0F, 0.0F, 2.0F, 56, 0, 56);
		outputLevel.addChild(minOutputLevel);
	}
}
