/*
 * Writes audio samples for each channel into one interleaved short buffer. Each channel's write
 * position starts at its channel number and advances by the channel count after every sample. With
 * two channels, channel 0 fills indexes 0, 2, 4 and channel 1 fills 1, 3, 5. Reset returns the
 * positions to these starting points.
 */
package unnamed;

public final class FloatToShortWriter extends AudioBuffer {
	public short[] samples = new short[2304];
	private int offset;
	private int capacity;
	private SampleIterator iterator;
	public int[] positions = new int[2];
	private SampleSource source;

	@Override
	public final void writeSample(int channel, short value) {
		this.samples[this.positions[channel]] = value;
		this.positions[channel] += this.capacity;
	}

	@Override
	public final void reset() {
		for (int i = 0; i < this.capacity;) {
			this.positions[i] = (short)i++;
		}
	}

	@Override
	public final void writeSamples(int channel, float[] values) {
		int index = this.positions[channel];
		int i = 0;
		while (i < 32) {
			float sample;
			float clamped = sample = values[i++];
			// Clamps to the 16-bit range before the cast, so 40000.0 is stored as 32767 instead of
			// wrapping around.
			if (sample > 32767.0f) {
				clamped = 32767.0f;
			} else if (clamped < -32767.0f) {
				clamped = -32767.0f;
			}
			this.samples[index] = (short)clamped;
			index += this.capacity;
		}
		this.positions[channel] = index;
	}

	@Override
	public final void flush() {
	}

	public FloatToShortWriter(int size, int capacity) {
		this.capacity = capacity;
		for (int i = 0; i < capacity;) {
			this.positions[i] = (short)i++;
		}
	}
}
