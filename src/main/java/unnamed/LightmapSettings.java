/*
 * Turns accumulated input offsets into eased per-call steps, keeping the raw total, the total
 * already applied and a smoothed step between calls.
 */
package unnamed;

public final class LightmapSettings {
	private float lastPlayerOffset;
	private float totalPlayerOffset;
	private float scaledPlayerOffsetCapped;
	
	private StructureRoomPiece3 roomPiece;
	private SocketClient client;
	private RangeSet range;
	private HoverInfo hover;
	private MenuButton2 button;
	private ConfigEntry config;
	private AbstractLabeledItem labeled;
	
	public final float update(float delta, float factor) {
		this.lastPlayerOffset += delta;
		// From zero state, delta 4 and factor 0.5 give step 2; the smoothed value becomes 1, and
		// since step exceeds it, 1 is returned and applied.
		float step = ((float) this.lastPlayerOffset - this.totalPlayerOffset) * factor;
		this.scaledPlayerOffsetCapped += (step - this.scaledPlayerOffsetCapped) * 0.5F;
		if (step > 0.0 && step > this.scaledPlayerOffsetCapped || step < 0.0 && step < this.scaledPlayerOffsetCapped) {
			step = (float) this.scaledPlayerOffsetCapped;
		}
		this.totalPlayerOffset += step;
		return step;
	}
	
}
