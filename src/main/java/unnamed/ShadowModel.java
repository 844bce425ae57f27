package unnamed;

/**
 * The model SilverfishRenderer draws its SilverfishEntity with. Plain one-box model: the geometry is
 * not in the tree. The box is the carrier's own 0.3 by 0.7.
 */
public final class ShadowModel extends OneBoxModel {
	public ShadowModel() {
		super(0.3F, 0.7F);
	}
}
