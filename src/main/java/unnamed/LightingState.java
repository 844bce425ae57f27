package unnamed;

/**
 * The chunk builder's state across its pauses: the builder calls onStart when it parks (the
 * renderer's own tessellator becomes current) and onStop when it takes up its chunk again.
 */
public final class LightingState implements SoundEventListener {
	public boolean parked;
	public int pauses;

	@Override
	public final void onStart() {
		this.parked = true;
		this.pauses++;
	}

	@Override
	public final void onStop() {
		this.parked = false;
	}
}
