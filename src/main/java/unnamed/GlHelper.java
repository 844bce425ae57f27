package unnamed;

/**
 * The GL entry points and capabilities under the name some files use: every member is GLCompat's.
 */
public final class GlHelper extends GLCompat {
}
