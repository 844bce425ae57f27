package unnamed;

public final class CacheEntry extends BaseEntry {
	private SlotData slots;
	private BufferData buffer;
	private HeaderData header;
	private int count;
	private float value;
	private final float riseTime;
	private final float fallTime;
	private long lastTime;

	/**
	 * A value that follows its target smoothly: rising takes about riseTime seconds, falling
	 * fallTime seconds; a time of 0 or less follows at once.
	 */
	public CacheEntry(float value, float riseTime, float fallTime) {
		this.value = value;
		this.riseTime = riseTime;
		this.fallTime = fallTime;
		this.lastTime = System.currentTimeMillis();
	}

	/** Moves the value toward target by the part of its time that has passed since the last call. */
	public final float compute(float target) {
		long now = System.currentTimeMillis();
		float elapsed = (now - this.lastTime) / 1000.0F;
		this.lastTime = now;
		float time = target > this.value ? this.riseTime : this.fallTime;
		if (time <= 0.0F || elapsed >= time) {
			this.value = target;
		} else {
			this.value += (target - this.value) * (elapsed / time);
		}
		return this.value;
	}
}
