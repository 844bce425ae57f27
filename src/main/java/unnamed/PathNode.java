/*
 * Serializable record of a point with flags, text fields and an integer set that is checked for
 * the current dimension. In dimension -1 the X and Z getters and setters scale by eight, while Y
 * is kept as given. distanceSquared uses those scaled getters against an entity. compareTo orders
 * nodes by that distance from the client renderer, so sorting puts the nearest node first. The
 * longer constructor builds on the shorter one and may clear valid.
 */
package unnamed;

import java.io.Serializable;
import java.util.TreeSet;

public final class PathNode implements Serializable, Comparable {
	public String label = LocalizedStrings.strings[29];
	public int posX, posY, posZ;
	public boolean active;
	private static long serialVersion = 8136790917447997951L;
	public float weight;
	public boolean enabled;
	public String description = LocalizedStrings.strings[29];
	public boolean visible;
	public boolean walkable;
	public boolean reversed;
	public boolean inverted = false;
	public String tag = LocalizedStrings.strings[29];
	public String angle;
	private BigTreeFeature owner;
	public float cost;
	public boolean valid;
	public float rotation;
	
	/**
	 * Constructors replace this default with the caller's set. The 13-argument one reads it for
	 * the current dimension id.
	 */
	public TreeSet<Integer> neighbors = new TreeSet();

	/**
	 * All three flags must be set. valid can be cleared by the 13-argument constructor when the
	 * dimension is absent.
	 */
	public boolean isComplete() {
		if (this.enabled && this.walkable && this.valid) {
			return true;
		}
		else {
			return false;
		}
	}

	public int getPosX() {
		// In dimension -1, coordinates are stored eight times larger; division truncates
		// toward zero, so stored -7 reads 0.
		if (GameClient.getInstance().renderer.dimension == -1) {
			return this.posX / 8;
		}
		else {
			return this.posX;
		}
	}
	
	/**
	 * This is the inverse of getPosX in dimension -1. setPosX(3) stores 24, which reads back as 3.
	 */
	public void setPosX(int x) {
		if (GameClient.getInstance().renderer.dimension == -1) {
			this.posX = x * 8;
		}
		else {
			this.posX = x;
		}
	}

	public int getPosZ() {
		if (GameClient.getInstance().renderer.dimension == -1) {
			return this.posZ / 8;
		}
		else {
			return this.posZ;
		}
	}
	
	/**
	 * This passes true for enabled, so the enabled argument has no effect here; extraFlag and
	 * otherFlag are not read. neighbors must be non-null, because contains is called on it.
	 */
	public PathNode(String angle, int x, int z, int y, boolean enabled, float rotation, float weight, float cost, String label, String description, TreeSet<Integer> neighbors, boolean extraFlag, boolean otherFlag) {
		this(angle, x, z, y, true, rotation, weight, cost, label, description, neighbors);
		this.inverted = true;
		if (!neighbors.contains(GameClient.getInstance().renderer.dimension)) {
			this.valid = false;
		}
	}

	/**
	 * X and Z go through the dimension-scaled getters while Y is raw. With stored posX 80 in
	 * dimension -1, the node counts as x 10.
	 */
	public double distanceSquared(Entity target) {
		double d0 = this.getPosX() - target.posX;
		double d1 = this.posY - target.posY;
		double d2 = this.getPosZ() - target.posZ;
		return d0 * d0 + d1 * d1 + d2 * d2;
	}

	@Override
	public int compareTo(Object target) {
		// The argument must be a PathNode or the cast throws. Both distances are recomputed on
		// every comparison, so order follows the renderer's current position.
		return Double.compare(this.distanceSquared(GameClient.getInstance().renderer), ((PathNode)target).distanceSquared(GameClient.getInstance().renderer));
	}

	/**
	 * walkable and valid start true. The defaults for rotation, weight and cost are overwritten by
	 * the arguments below. The neighbors reference is stored as given, so the caller's set is
	 * shared.
	 */
	public PathNode(String angle, int x, int z, int y, boolean enabled, float rotation, float weight, float cost, String label, String description, TreeSet<Integer> neighbors) {
		this.walkable = true;
		this.valid = true;
		this.rotation = 0.0F;
		this.weight = 1.0F;
		this.cost = 0.0F;
		this.angle = angle;
		this.posX = x;
		this.posZ = z;
		this.posY = y;
		this.enabled = enabled;
		this.rotation = rotation;
		this.weight = weight;
		this.cost = cost;
		this.label = label;
		this.description = description;
		this.neighbors = neighbors;
	}

	// Y is stored as given in every dimension, as distanceSquared reads it.
	public int getPosY() {
		return this.posY;
	}

	public void setPosY(int y) {
		this.posY = y;
	}

	/**
	 * This mirrors setPosX: in dimension -1, z times eight is stored for getPosZ to divide back.
	 */
	public void setPosZ(int z) {
		if (GameClient.getInstance().renderer.dimension == -1) {
			this.posZ = z * 8;
		}
		else {
			this.posZ = z;
		}
	}
}
