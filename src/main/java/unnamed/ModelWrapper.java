package unnamed;

/**
 * The model WanderingMobEntityRenderer draws its WanderingMobEntity with. Plain one-box model: the geometry is not
 * in the tree. The box is the mob's own 1.4 by 2.9; it has no moving arm, so the arm the renderer
 * hangs the held block from (armBox) keeps pitch 0.
 */
public final class ModelWrapper extends OneBoxModel {
	public final Arm armBox = new Arm();

	public ModelWrapper() {
		super(1.4F, 2.9F);
	}

	/** The arm's pitch in radians, as WanderingMobEntityRenderer reads it. */
	public static final class Arm {
		public float armPitch;
	}
}
