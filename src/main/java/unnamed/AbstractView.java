package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractView {
	public boolean enabled;
	public List children;
	private PipelineInitializer viewport;
	private FireOrbShooter grid;
	private VelocityModifier renderer;
	private Tile tile;
	private MipmapTexture timer;
	private PingHandler shader;
	private Map slotsByName;
	public boolean active = true;
	public float opacity;
	public int tileWidth;
	public int tileSize;

	/**
	 * Returns null when no slot was registered under this name.
	 */
	public final IntPair3 findSlot(String name) {
		return (IntPair3) slotsByName.get(name);
	}

	/**
	 * Does nothing by default.
	 */
	public void renderAt(LivingEntity entity, float x, float y, float z) {
	}

	/**
	 * Defaults every view to a 64 by 32 tile layout.
	 */
	public AbstractView() {
		children = new ArrayList();
		slotsByName = new HashMap();
		tileWidth = 64;
		tileSize = 32;
	}

	public void renderItem(Entity entity, float x, float y, float z, float pitch, float yaw, float something) {
	}

	/** The name some renderers draw a model under: hands on to renderItem. */
	public final void renderModel(Entity entity, float x, float y, float z, float pitch, float yaw, float scale) {
		renderItem(entity, x, y, z, pitch, yaw, scale);
	}

	/**
	 * A second call with the same name replaces the earlier slot.
	 */
	public final void setTextureOffset(String name, int x, int y) {
		putSlot(name, x, y);
	}

	public final void putSlot(String name, int x, int y) {
		slotsByName.put(name, new IntPair3(x, y));
	}

	public void renderBox(float x1, float y1, float z1, float x2, float y2, float z2, Entity entity) {
	}

	/** renderBox (posing the parts for a frame), under the name the segmented model calls. */
	public final void renderSegments(float x1, float y1, float z1, float x2, float y2, float z2, Entity entity) {
		renderBox(x1, y1, z1, x2, y2, z2, entity);
	}

	/** renderBox (posing the parts for a frame), under the name some models override it by. */
	public void setRotationAngles(float x1, float y1, float z1, float x2, float y2, float z2, Entity entity) {
		renderBox(x1, y1, z1, x2, y2, z2, entity);
	}
}
