/*
 * Extends ToneEnvelope with a second gain so that one decoded value can feed two outputs.
 * updateGain fills gain and releaseGain from lookupTable, and render rescales offset and writes
 * it, weighted by one or both gains, to the sinks. A code of zero skips both reading and output.
 */
package unnamed;

public final class FloatValueTransform
		extends ToneEnvelope {

	private float releaseGain;

	@Override
	public final void updateGain(DataReader reader, PoseData data) {
		if (this.code == 0) {
			return;
		}
		// Each 6-bit read yields an index from 0 to 63.
		this.gain = lookupTable[reader.readBits(6)];
		this.releaseGain = lookupTable[reader.readBits(6)];
	}

	@Override
	public final void decode(DataReader reader, PoseData data, ShiftRegister sizes) throws DecodeException {
		super.decode(reader, data, sizes);
	}

	public FloatValueTransform(int code) {
		super(code);
	}

	@Override
	public final boolean advance(DataReader reader) {
		return super.advance(reader);
	}

	@Override
	public final boolean render(int mode, FloatSink sink1, FloatSink sink2) {
		if (this.code == 0) {
			return true;
		}
		// offset is updated in place on every call, so repeated renders compound the effect: with
		// scale 0.5, bias 1 and offset 4, successive calls give 3, then 2.5.
		this.offset = this.offset * this.scale + this.bias;
		// Mode 0 writes to both sinks, mode 1 writes the gain-weighted value to sink1, and any
		// other mode writes the releaseGain-weighted value to sink1.
		if (mode == 0) {
			float leftGain = this.offset * this.gain;
			float rightGain = this.offset * this.releaseGain;
			sink1.write(leftGain, this.channel);
			sink2.write(rightGain, this.channel);
		} else if (mode == 1) {
			sink1.write(this.offset * this.gain, this.channel);
		} else {
			sink1.write(this.offset * this.releaseGain, this.channel);
		}
		return true;
	}
}
