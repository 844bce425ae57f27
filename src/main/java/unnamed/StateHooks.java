package unnamed;

/**
 * The shader pipeline's side of the camera controller's lightmap switch: flushState when the
 * lightmap unit is switched on, resetState when it is switched off. Only called while
 * Config2.isMainStateEnabled.
 */
public final class StateHooks {
	/** Whether the lightmap unit is on, as the last switch left it. */
	public static boolean lightmapEnabled;

	public static void resetState() {
		lightmapEnabled = false;
	}

	public static void flushState() {
		lightmapEnabled = true;
	}
}
