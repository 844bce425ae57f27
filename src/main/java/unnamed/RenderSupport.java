package unnamed;

/**
 * The GL entry points and capabilities under the name the camera controller uses: every member is
 * GLCompat's.
 */
public final class RenderSupport extends GLCompat {
}
