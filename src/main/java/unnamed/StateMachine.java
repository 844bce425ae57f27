package unnamed;

/**
 * One sub-band of a layer-1 or layer-2 audio frame. The frame task (WorldTicker, SpriteBatch)
 * drives each sub-band in four steps: start reads the bit allocation, prepare the scale factors,
 * step the next samples (true once the sub-band has read all of its samples in the frame), and
 * tick hands the next sample to the synthesis filters (true once the read samples are used up).
 * The layer-1 sub-bands write these steps as decode, updateGain, advance and render.
 */
public abstract class StateMachine {
   /** The scale factors the 6-bit indices pick: 2^(1 - i/3), and 0 for the unused index 63. */
   public static final float[] scaleFactors = new float[64];
   /** The same table, under the name the stereo sub-bands read. */
   public static final float[] lookupTable = scaleFactors;

   static {
      for (int i = 0; i < 63; ++i) {
         scaleFactors[i] = (float)Math.pow(2.0D, 1.0D - i / 3.0D);
      }
   }

   public void start(DataReader reader, PoseData header, ShiftRegister checksum) throws TaskException {
      try {
         this.decode(reader, header, checksum);
      } catch (DecodeException ex) {
         throw (TaskException)new TaskException().initCause(ex);
      }
   }

   public void prepare(DataReader reader, PoseData header) {
      this.updateGain(reader, header);
   }

   public boolean step(DataReader reader) {
      return this.advance(reader);
   }

   public boolean tick(int channel, FloatSink first, FloatSink second) {
      return this.render(channel, first, second);
   }

   /** Reads the bit allocation; checksum, when given, takes the bits read. */
   public abstract void decode(DataReader reader, PoseData header, ShiftRegister checksum) throws DecodeException;

   /** Reads the scale factors. */
   public abstract void updateGain(DataReader reader, PoseData header);

   /** Reads the next samples. */
   public abstract boolean advance(DataReader reader);

   /**
    * Hands the next sample on. Channel 0 puts out both channels (left into first, right into
    * second), 1 only the left and 2 only the right, each into first.
    */
   public boolean render(int channel, FloatSink first, FloatSink second) {
      return this.render(channel, (Layout)first, (Layout)second);
   }

   public boolean render(int channel, Layout first, Layout second) {
      return true;
   }
}
