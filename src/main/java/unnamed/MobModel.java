package unnamed;

/**
 * The hanging creature's model (HangingCreature, drawn by HangingCreatureRenderer). Plain one-box model: the
 * geometry is not in the tree. The box is the creature's own 0.5 by 0.9, made larger by the
 * renderer's 0.35 shrink so that the drawn box is the creature's size.
 */
public final class MobModel extends OneBoxModel {
	public MobModel() {
		super(0.5F / 0.35F, 0.9F / 0.35F);
	}
}
