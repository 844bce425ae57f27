/*
 * Mutable display settings for a model, starting at unit scale, visible, priority 1 and the
 * default loader.
 */
package unnamed;

public class ModelConfig {
	public ModelLoader model;

	public float scaleX = 1, scaleY = 1;
	public boolean hidden = false;

	public int priority = 1;
	public String name;

	public ModelConfig() {
		model = ModelLoader.DEFAULT;
	}
	
}
