package unnamed;

/**
 * The horse's model (HorseEntity, drawn by ScaledModelRenderer): the geometry is not in
 * the tree, so it is the tree's four-legged model with twelve-pixel legs.
 */
public final class ModelHorse extends QuadrupedModel {
	public ModelHorse() {
		super(12, 0.0F);
	}
}
