package unnamed;

/**
 * A layer-2 sub-band above the joint-stereo bound (SpriteBatch): both channels share one
 * allocation and one set of samples, but each has its own scale factors, so the same samples come
 * out at each channel's level.
 */
public final class SoundMixer extends Worker {
   private int secondSelection;
   private float secondFactor1;
   private float secondFactor2;
   private float secondFactor3;

   public SoundMixer(int subBand) {
      super(subBand);
   }

   @Override
   public final void applyTo(DataReader reader, ShiftRegister checksum) {
      if (this.attackBits != 0) {
         this.attackValue = reader.readBits(2);
         this.secondSelection = reader.readBits(2);
         if (checksum != null) {
            checksum.writeBits(this.attackValue, 2);
            checksum.writeBits(this.secondSelection, 2);
         }
      }
   }

   @Override
   public final void readState(DataReader reader, PoseData header) {
      super.readState(reader, header);
      if (this.attackBits != 0) {
         switch (this.secondSelection) {
         case 0:
            this.secondFactor1 = curveTable[reader.readBits(6)];
            this.secondFactor2 = curveTable[reader.readBits(6)];
            this.secondFactor3 = curveTable[reader.readBits(6)];
            break;
         case 1:
            this.secondFactor1 = this.secondFactor2 = curveTable[reader.readBits(6)];
            this.secondFactor3 = curveTable[reader.readBits(6)];
            break;
         case 2:
            this.secondFactor1 = this.secondFactor2 = this.secondFactor3 = curveTable[reader.readBits(6)];
            break;
         case 3:
            this.secondFactor1 = curveTable[reader.readBits(6)];
            this.secondFactor2 = this.secondFactor3 = curveTable[reader.readBits(6)];
         }
      }
   }

   /** Side 0 puts out both channels, 1 only the first and 2 only the second, each into first. */
   @Override
   public final boolean process(int side, FloatSink first, FloatSink second) {
      if (this.attackBits != 0) {
         float value = this.values[this.stepCount];
         if (this.samples[0] == null) {
            value = (value + this.d[0]) * this.c[0];
         }
         float left = value * this.groupScale(this.scaleFactor1, this.scaleFactor2, this.scaleFactor3);
         float right = value * this.groupScale(this.secondFactor1, this.secondFactor2, this.secondFactor3);
         if (side == 0) {
            first.adjust(left, this.channel);
            second.adjust(right, this.channel);
         } else if (side == 1) {
            first.adjust(left, this.channel);
         } else {
            first.adjust(right, this.channel);
         }
      }
      return ++this.stepCount == 3;
   }
}
