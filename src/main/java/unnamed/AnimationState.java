/*
 * Declares the private state of an animation as a final ContextHolder subclass, with a constructor
 * taking an origin layer and a speed.
 */
package unnamed;

public final class AnimationState extends ContextHolder
{

	private RenderLayer origin;

	private ChunkIndexEntry destination;

	private float speed;

	private ProfileSelector easing;

	private ClassLoaderHelper2 listener;

	private SlotHolder3 timer;

	private Curve curve;


	public AnimationState(RenderLayer origin, float speed) {
	}

}
