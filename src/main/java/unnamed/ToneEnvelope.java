/*
 * Dequantises one channel's samples read from a bit reader. Decode reads a 4-bit allocation code
 * that sets the sample width and the scale and bias constants. updateGain reads a 6-bit gain
 * index. Each advance reads one sample into offset, and render emits (offset*scale+bias)*gain. A
 * code of 0 turns off reading and output for the channel.
 */
package unnamed;

public class ToneEnvelope extends StateMachine {
    public int code;
    private int frameCount;
    private ToneSource source;
    public int index;
    public float gain;
    public float offset;
    public int channel;
    public float scale;
    /**
     * Entry c equals 2/(2^(c+1)-1), matching the c+1-bit sample width. For code 1, a 2-bit offset
     * of 0, 1 or 2 maps to -0.667, 0 or 0.667.
     */
    public static float[] positiveCoefficients = new float[]{0.0f, (float)(2.0 / 3.0), (float)(2.0 / 7.0), (float)(2.0 / 15.0), (float)(2.0 / 31.0), (float)(2.0 / 63.0), (float)(2.0 / 127.0), (float)(2.0 / 255.0), (float)(2.0 / 511.0), (float)(2.0 / 1023.0), (float)(2.0 / 2047.0), (float)(2.0 / 4095.0), (float)(2.0 / 8191.0), (float)(2.0 / 16383.0), (float)(2.0 / 32767.0)};
    private ConfigLoader buffer;
    public float bias;
    public static float[] negativeCoefficients = new float[]{0.0f, -0.6666667f, -0.8571429f, -0.9333334f, -0.9677419f, -0.98412704f, -0.992126f, -0.9960785f, -0.99804306f, -0.9990225f, -0.9995115f, -0.99975586f, -0.9998779f, -0.99993896f, -0.9999695f};
    private PacketSender state;

    @Override
    public void updateGain(DataReader reader, PoseData pose) {
        if (this.code != 0) {
            // scaleFactors is inherited, and its 6-bit index allows 64 entries.
            this.gain = scaleFactors[reader.readBits(6)];
        }
    }

    public ToneEnvelope(int channel) {
        this.channel = channel;
        this.frameCount = 0;
    }

    @Override
    public void decode(DataReader bits, PoseData kl, ShiftRegister stream) throws DecodeException {
        this.code = bits.readBits(4);
        if (this.code == 15) {
            // Both coefficient tables have 15 entries, indices 0 to 14, so code 15 would index
            // past their end and is rejected.
            throw new DecodeException(514, null);
        }
        if (stream != null) {
            // A copy of the raw code is kept when a register is supplied.
            stream.addBits(this.code, 4);
        }
        if (this.code != 0) {
            this.index = this.code + 1;
            this.scale = positiveCoefficients[this.code];
            this.bias = negativeCoefficients[this.code];
        }
    }

    @Override
    public boolean render(int pass, Layout state, Layout masker) {
        // Pass 2 produces no output.
        if (this.code != 0 && pass != 2) {
            state.inputSample((this.offset * this.scale + this.bias) * this.gain, this.channel);
        }
        return true;
    }

    @Override
    public boolean advance(DataReader bits) {
        if (this.code != 0) {
            this.offset = bits.readBits(this.index);
        }
        ++this.frameCount;
        // The counter wraps, so every twelfth call returns true.
        if (this.frameCount == 12) {
            this.frameCount = 0;
            return true;
        }
        return false;
    }

}
