package unnamed;

/**
 * The render state GLCompat fills when it checks the driver: the highest anisotropy level the
 * driver allows (0 when it allows none).
 */
public final class RenderStateInstance {
	public static final RenderStateInstance instance = new RenderStateInstance();
	public int anisotropy;

	/** The highest mipmap level the driver allows; the driver check sets none, so 0. */
	public int maxLevel;

	public float getMaxAnisotropy() {
		return anisotropy;
	}

	public float getMaxLevel() {
		return maxLevel;
	}
}
