package unnamed;

/**
 * The renderer's settings and helpers under the name some files use: every member is Config2's.
 */
public final class AnimationUtil extends Config2 {
}
