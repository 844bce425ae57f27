package unnamed;

/**
 * The header of one audio frame, as the frame stream (DataReader.readHeader) reads it: the layer,
 * the channel mode with its joint-stereo bound, how many sub-bands the frame holds, the sample
 * rate and the checksum. The stream fills it through setLayer, setMode and setChecksum.
 */
public final class PoseData {
   /** Layer 1, 2 or 3. */
   public int layer;
   /** Channel mode: 0 stereo, 1 joint stereo, 2 two channels, 3 one channel. */
   public int channelMode;
   /** The channel mode again, under the name the layer tasks read. */
   public int stateMode;
   /** Number of sub-bands the frame codes. */
   public int stepCount;
   /** In joint stereo, the first sub-band coded for both channels at once; else stepCount. */
   public int splitIndex;
   /** splitIndex again, under the name the layer 2 task reads. */
   public int count;
   /** The checksum the frame carries, or -1 when it carries none. */
   public short currentStep = -1;
   /** Checksum worked out over the bits read while decoding the frame. */
   public ShiftRegister primaryRegister = new ShiftRegister();
   private int sampleRate;
   /** The JLayer library's header of the same frame, for the layer-2 tables (Worker). */
   public javazoom.jl.decoder.Header frame;

   public final void setLayer(int layer, int sampleRate, int subBands) {
      this.layer = layer;
      this.sampleRate = sampleRate;
      this.stepCount = subBands;
   }

   /**
    * A bound past the last sub-band (or any mode but joint stereo) codes every sub-band for each
    * channel on its own.
    */
   public final void setMode(int mode, int bound) {
      this.channelMode = mode;
      this.stateMode = mode;
      int split = mode == 1 ? Math.min(bound, this.stepCount) : this.stepCount;
      this.splitIndex = split;
      this.count = split;
   }

   public final void setChecksum(short checksum) {
      this.currentStep = checksum;
      this.primaryRegister.crc = -1;
   }

   /**
    * Samples per second of the decoded sound.
    */
   public final int getFrameCount() {
      return this.sampleRate;
   }
}
