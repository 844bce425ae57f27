package unnamed;

/**
 * Which way a text lines up: MipmapTexture.toTextureRegion picks it from the screen region a
 * point lies in (the left column, the right column, or the middle).
 */
public enum GoalSelectorImpl {
	left,
	right,
	center
}
