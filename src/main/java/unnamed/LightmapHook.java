package unnamed;

/**
 * Lets a custom lightmap fill the camera controller's lightmap in place of its own table. This
 * client loads no custom lightmap, so the hook never fills one and the built-in table is used.
 */
public final class LightmapHook {

	/** True when the hook filled the pixels itself. */
	public static boolean overrideLightmap(World world, float torchFlicker, int[] pixels, boolean nightVision) {
		return false;
	}
}
