package unnamed;

/**
 * The kind an AbstractBufferedState is built with, returned by its getTexture.
 */
public enum BoundsSource {
	DEFAULT,
	GameBootstrap;
}
