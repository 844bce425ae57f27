/*
 * Eases a float toward a target over real time. Each update measures the milliseconds since the
 * previous call. It uses riseSpeed when the target is at or above the current value and decaySpeed
 * otherwise, then stores the result and the time for the next call.
 */
package unnamed;

public final class SmoothDamper {
	public final float update(final float target) {
		final long now = System.currentTimeMillis();
		final float value = approach(this.current, target, (float) (now - this.lastUpdateTime) / 1000.0F,
				target >= this.current ? this.riseSpeed : this.decaySpeed);
		this.current = value;
		this.lastUpdateTime = now;
		return value;
	}

	public SmoothDamper(final float initial, final float speed) {
		// One speed serves both rising and falling.
		this(initial, speed, speed);
	}

	public SmoothDamper(final float initial, final float riseSpeed, final float decaySpeed) {
		this.current = initial;
		this.riseSpeed = riseSpeed;
		this.decaySpeed = decaySpeed;
		this.lastUpdateTime = System.currentTimeMillis();
	}

	private long lastUpdateTime;

	private float current;

	private float riseSpeed;

	private float decaySpeed;

	private static float approach(final float from, final float target, final float elapsed, final float speed) {
		if (elapsed <= 0) {
			return from;
		} else {
			float result;
			// Snaps straight to the target once the elapsed seconds reach speed, the gap is 1e-6
			// or less, or speed is not positive.
			if (speed > 0 && elapsed < speed && Math.abs(target - from) > 1.0E-6F) {
				final float progress = elapsed / speed;
				result = from
						+ (target - from)
								* MathHelper.clampFloat(progress * (4.61F - (1 / (0.13F + speed / elapsed / 10.0F))), 0, 1);
			} else {
				result = target;
			}

			return result;
		}
	}

	private EntityBoundingBox collisionBox;

	private MinecartItem timer;

	private OptionButton smoother;

	private Clock clock;
}
