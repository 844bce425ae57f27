/*
 * Worker subclass that reads optional extra envelope data from a bit stream and turns it into a
 * per-channel gain adjustment. The data is filled in stages. readFlags reads attackBits and
 * releaseBits, applyTo reads a 2-bit attackValue and a 2-bit mode when those flags are set,
 * readState uses mode to pick three levels from curveTable, shouldApply reads three output values,
 * and process scales one of them and passes it to a FloatSink. Whenever a ShiftRegister is given,
 * the same bits are written back to it.
 */
package unnamed;

public final class ModulatedEnvelope extends Worker {
   private int[] indices = {0};
   private RoomPiece3 piece;
   private float[] baseGain;
   private int mode;
   private float[] outputs;
   private float releaseLevel;
   private float[] scales = {0.0F};
   private Curve curve;
   private float attackLevel;
   private int releaseBits;
   private float[] offsets = {0.0F};
   private float sustainLevel;

   @Override
   public final void applyTo(DataReader reader, ShiftRegister writer) {
      // attackBits is inherited; attackValue is read only when readFlags set it to a nonzero
      // value.
      if(attackBits != 0) {
         attackValue = reader.readBits(2);
         if(writer != null) {
            writer.writeBits(attackValue, 2);
         }
      }

      if(releaseBits != 0) {
         mode = reader.readBits(2);
         if(writer != null) {
            writer.writeBits(mode, 2);
         }
      }

   }

   public ModulatedEnvelope(int size) {
      super(size);
      baseGain = new float[]{0.0F};
      outputs = new float[3];
   }

   @Override
   public final boolean shouldApply(DataReader reader) {
      boolean result = super.shouldApply(reader);
      if(releaseBits != 0) {
         if(samples[1] != null) {
            int value = reader.readBits(indices[0]);
            // each entry holds three consecutive values
            int offset = value + (value << 1);
            // For example, a read value of 2 gives offset 6, so the outputs take sample[6],
            // sample[7] and sample[8].
            float[] sample = samples[1];
            outputs[0] = sample[offset];
            offset++;
            outputs[1] = sample[offset];
            offset++;
            outputs[2] = sample[offset];
         } else {
            // Without a sample table each component is read directly, multiplied by scales[0] and
            // reduced by 1, so a raw 3 with a scale of 0.5 gives 0.5.
            outputs[0] = (float)((double)(reader.readBits(indices[0]) * scales[0]) - 1.0D);
            outputs[1] = (float)((double)(reader.readBits(indices[0]) * scales[0]) - 1.0D);
            outputs[2] = (float)((double)(reader.readBits(indices[0]) * scales[0]) - 1.0D);
         }
      }

      return result;
   }

   @Override
   public final boolean process(int side, FloatSink first, FloatSink second) {
      boolean result = super.process(side, first, second);
      // stepCount picks one of the three outputs, so it must be between 1 and 3 or the index goes
      // out of bounds.
      if(releaseBits != 0 && side != 1) {
         float value = outputs[stepCount - 1];
         if(samples[1] == null) {
            // Directly read values get baseGain added and are multiplied by offsets[0]; values
            // from the table are used as they are.
            value = (value + baseGain[0]) * offsets[0];
         }

         // level picks the multiplier: 4 or less uses attackLevel, 5 to 8 uses releaseLevel, and
         // anything higher uses sustainLevel.
         if(level <= 4) {
            value *= attackLevel;
         } else if(level <= 8) {
            value *= releaseLevel;
         } else {
            value *= sustainLevel;
         }

         // Side 0 adjusts the second sink; any other side that reaches here adjusts the first.
         if(side == 0) {
            second.adjust(value, channel);
         } else {
            first.adjust(value, channel);
         }
      }

      return result;
   }

   @Override
   public final void readFlags(DataReader reader, PoseData pose, ShiftRegister writer) {
      // Both flags are read with the same width, taken from indexOf(pose).
      int bits = indexOf(pose);
      attackBits = reader.readBits(bits);
      releaseBits = reader.readBits(bits);
      if(writer != null) {
         writer.writeBits(attackBits, bits);
         writer.writeBits(releaseBits, bits);
      }

   }

   @Override
   public final void readState(DataReader reader, PoseData pose) {
      super.readState(reader, pose);
      if(releaseBits != 0) {
         // The 2-bit mode covers every case. Case 0 reads three separate levels, 1 shares one
         // level between attack and release, 2 uses one level for all three, and 3 reads attack
         // alone and one shared level for the rest.
         switch(mode) {
         case 0:
            attackLevel = curveTable[reader.readBits(6)];
            releaseLevel = curveTable[reader.readBits(6)];
            sustainLevel = curveTable[reader.readBits(6)];
            break;
         case 1:
            releaseLevel = curveTable[reader.readBits(6)];
            attackLevel = releaseLevel;
            sustainLevel = curveTable[reader.readBits(6)];
            break;
         case 2:
            float shared = curveTable[reader.readBits(6)];
            releaseLevel = shared;
            attackLevel = shared;
            sustainLevel = shared;
            break;
         case 3:
            attackLevel = curveTable[reader.readBits(6)];
            float rest = curveTable[reader.readBits(6)];
            releaseLevel = rest;
            sustainLevel = rest;
         }

         // applyEnvelope receives the scales, indices, offsets and baseGain arrays that
         // shouldApply and process later read from.
         applyEnvelope(pose, releaseBits, 1, scales, indices, offsets, baseGain);
      }

   }
}
