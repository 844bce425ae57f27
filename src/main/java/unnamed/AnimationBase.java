package unnamed;

/**
 * A layer-1 sub-band of one channel, in the names the stereo sub-band (BoneAnimation) reads: the
 * 4-bit allocation (motionZ) gives the sample width, the 6-bit scale factor index picks
 * FONT_HEIGHT, and twelve samples per frame go out as (sample * startScale + aggressive) *
 * FONT_HEIGHT. ToneEnvelope does the same under its own names.
 */
public class AnimationBase extends StateMachine {
   /** The scale factors, the step sizes and the offsets of the allocation codes. */
   public static float[] angleTable = scaleFactors;
   public static float[] scaleFactor = ToneEnvelope.positiveCoefficients;
   public static float[] offsetTable = ToneEnvelope.negativeCoefficients;

   /** The sub-band number, 0 to 31. */
   public int limit;
   /** The allocation code; 0 means the sub-band is silent. */
   public int motionZ;
   /** Bits per sample: the allocation code plus one. */
   public int entityRenderMap;
   public float FONT_HEIGHT;
   public float startScale;
   public float aggressive;
   public float sample;
   private int sampleCount;

   public AnimationBase(int subBand) {
      this.limit = subBand;
   }

   @Override
   public void decode(DataReader reader, PoseData header, ShiftRegister checksum) throws DecodeException {
      this.motionZ = reader.readBits(4);
      // Code 15 is not allowed; the tables hold 15 entries.
      if (this.motionZ == 15) {
         throw new DecodeException(514, null);
      }
      if (checksum != null) {
         checksum.write(this.motionZ, 4);
      }
      if (this.motionZ != 0) {
         this.entityRenderMap = this.motionZ + 1;
         this.startScale = scaleFactor[this.motionZ];
         this.aggressive = offsetTable[this.motionZ];
      }
   }

   @Override
   public void updateGain(DataReader reader, PoseData header) {
      if (this.motionZ != 0) {
         this.FONT_HEIGHT = angleTable[reader.readBits(6)];
      }
   }

   /** True after the twelfth sample of the frame. */
   @Override
   public boolean advance(DataReader reader) {
      if (this.motionZ != 0) {
         this.sample = reader.readBits(this.entityRenderMap);
      }
      if (++this.sampleCount == 12) {
         this.sampleCount = 0;
         return true;
      }
      return false;
   }

   @Override
   public boolean render(int channel, FloatSink first, FloatSink second) {
      if (this.motionZ != 0 && channel != 2) {
         first.accept((this.sample * this.startScale + this.aggressive) * this.FONT_HEIGHT, this.limit);
      }
      return true;
   }
}
