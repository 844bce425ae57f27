/*
 * Builds a two-part model: a flat 24 by 12 by 2 plate centred on X, and a 2 by 14 by 2 bar whose
 * texture starts at row 14.
 */
package unnamed;

public final class ArmorModel extends AbstractView
{
    /** The physical model. */
    public ModelPart2 mainBox;
    private AbstractTreeGenerator generator;
    private SectionRef section;
    private ObjectOpcode opcode;
    private SmokeParticle2 particle;
    public ModelPart2 tailBox;

    public ArmorModel()
    {
        this.mainBox = new ModelPart2(this, 0, 0);
        this.mainBox.addCubeInflated(-12f, -14f, -1f, 24, 12, 2, 0f);
        this.tailBox = new ModelPart2(this, 0, 14);
        this.tailBox.addCubeInflated(-1f, -2f, -1f, 2, 14, 2, 0f);
    }
}
