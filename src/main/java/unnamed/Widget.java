/*
 * plain holder of visibility, scale, opacity, a dirty flag and four private references; update has
 * an empty body.
 */
package unnamed;

public class Widget {

	public boolean visible;
	public float scale;
	public float opacity;
	public boolean dirty;
	private StructureWorldAccess animation;
	private NameRegistry layout;
	private ModeIndexMap state;
	private NewlineWriter timer;
	
	public void update() {
	}
	
}
