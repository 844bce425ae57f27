package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import javazoom.jl.decoder.Header;

/**
 * A layer-2 sub-band of one channel (SpriteBatch). A frame reads the bit allocation (readFlags),
 * the scale factor selection (applyTo), up to three scale factors (readState), then twelve
 * groups of three samples (shouldApply), each put out in turn (process); groups 1-4 use the first
 * scale factor, 5-8 the second, 9-12 the third. How wide the allocation is and what each allocation
 * code means depend on the frame's bit rate and sample rate: those quantisation tables are the
 * JLayer library's, reached by reflection since the library keeps its sub-band class to its own
 * package.
 */
public class Worker extends StateMachine {
   private static Constructor<?> bandConstructor;
   private static Method allocationLength;
   private static Method sampleReading;
   private static Field groupingTables;

   /** The scale factors the 6-bit indices pick. */
   public static float[] curveTable = scaleFactors;

   /** The library's sub-band of the same number, asked only for its tables. */
   private final Object tables;

   /** The sub-band number, 0 to 31. */
   public int channel;
   /** The allocation code; 0 means the sub-band is silent. */
   public int attackBits;
   /** Which of the three scale factors are sent (0 to 3). */
   public int attackValue;
   public float scaleFactor1;
   public float scaleFactor2;
   public float scaleFactor3;
   /** Per channel, the table a grouped code word is looked up in, or null for single samples. */
   public float[][] samples;
   /** Bits per code word or sample, step size, and the two constants c and d of the allocation. */
   public int[] codeLength = {0};
   public float[] factor = {0.0F};
   public float[] c = {0.0F};
   public float[] d = {0.0F};
   /** The three samples of the current group. */
   public float[] values = new float[3];
   /** The group of the frame being put out (1 to 12), and the next sample in it. */
   public int level;
   public int stepCount;

   public Worker(int subBand) {
      this.channel = subBand;
      try {
         if (bandConstructor == null) {
            Class<?> type = Class.forName("javazoom.jl.decoder.LayerIIDecoder$SubbandLayer2");
            bandConstructor = type.getConstructor(int.class);
            bandConstructor.setAccessible(true);
            allocationLength = type.getDeclaredMethod("get_allocationlength", Header.class);
            allocationLength.setAccessible(true);
            sampleReading = type.getDeclaredMethod("prepare_sample_reading", Header.class, int.class, int.class, float[].class, int[].class, float[].class, float[].class);
            sampleReading.setAccessible(true);
            groupingTables = type.getDeclaredField("groupingtable");
            groupingTables.setAccessible(true);
         }
         this.tables = bandConstructor.newInstance(subBand);
         this.samples = (float[][])groupingTables.get(this.tables);
      } catch (ReflectiveOperationException ex) {
         throw new IllegalStateException(ex);
      }
   }

   /** How many bits this sub-band's allocation code takes in the frame. */
   public final int indexOf(PoseData header) {
      try {
         return (Integer)allocationLength.invoke(this.tables, header.frame);
      } catch (ReflectiveOperationException ex) {
         throw new IllegalStateException(ex);
      }
   }

   /**
    * Looks up what allocation code means for the frame: puts its code length, step size, c and d
    * in slot 0 of the arrays and its grouping table (or null) in samples[channel].
    */
   public final void applyEnvelope(PoseData header, int allocation, int channel, float[] factor, int[] codeLength, float[] c, float[] d) {
      try {
         sampleReading.invoke(this.tables, header.frame, allocation, channel, factor, codeLength, c, d);
      } catch (ReflectiveOperationException ex) {
         throw new IllegalStateException(ex);
      }
   }

   public void readFlags(DataReader reader, PoseData header, ShiftRegister checksum) {
      int bits = this.indexOf(header);
      this.attackBits = reader.readBits(bits);
      if (checksum != null) {
         checksum.writeBits(this.attackBits, bits);
      }
   }

   public void applyTo(DataReader reader, ShiftRegister checksum) {
      if (this.attackBits != 0) {
         this.attackValue = reader.readBits(2);
         if (checksum != null) {
            checksum.writeBits(this.attackValue, 2);
         }
      }
   }

   /** Same as applyTo, under the name SpriteBatch calls. */
   public final void execute(DataReader reader, ShiftRegister checksum) {
      this.applyTo(reader, checksum);
   }

   public void readState(DataReader reader, PoseData header) {
      this.level = 0;
      this.stepCount = 0;
      if (this.attackBits != 0) {
         // The selection sets how many 6-bit indices follow, as in ModulatedEnvelope.readState.
         switch (this.attackValue) {
         case 0:
            this.scaleFactor1 = curveTable[reader.readBits(6)];
            this.scaleFactor2 = curveTable[reader.readBits(6)];
            this.scaleFactor3 = curveTable[reader.readBits(6)];
            break;
         case 1:
            this.scaleFactor1 = this.scaleFactor2 = curveTable[reader.readBits(6)];
            this.scaleFactor3 = curveTable[reader.readBits(6)];
            break;
         case 2:
            this.scaleFactor1 = this.scaleFactor2 = this.scaleFactor3 = curveTable[reader.readBits(6)];
            break;
         case 3:
            this.scaleFactor1 = curveTable[reader.readBits(6)];
            this.scaleFactor2 = this.scaleFactor3 = curveTable[reader.readBits(6)];
         }
         this.applyEnvelope(header, this.attackBits, 0, this.factor, this.codeLength, this.c, this.d);
      }
   }

   /** Reads the next group of three samples; true after the twelfth group of the frame. */
   public boolean shouldApply(DataReader reader) {
      if (this.attackBits != 0) {
         if (this.samples[0] != null) {
            // One code word holds the three samples: its entry in the grouping table.
            int offset = reader.readBits(this.codeLength[0]) * 3;
            float[] table = this.samples[0];
            this.values[0] = table[offset];
            this.values[1] = table[offset + 1];
            this.values[2] = table[offset + 2];
         } else {
            this.values[0] = reader.readBits(this.codeLength[0]) * this.factor[0] - 1.0F;
            this.values[1] = reader.readBits(this.codeLength[0]) * this.factor[0] - 1.0F;
            this.values[2] = reader.readBits(this.codeLength[0]) * this.factor[0] - 1.0F;
         }
      }
      this.stepCount = 0;
      return ++this.level == 12;
   }

   /** The scale factor of the current group. */
   public final float groupScale(float first, float second, float third) {
      return this.level <= 4 ? first : (this.level <= 8 ? second : third);
   }

   /** Puts out the next sample of the group (not for side 2); true after the third. */
   public boolean process(int side, FloatSink first, FloatSink second) {
      if (this.attackBits != 0 && side != 2) {
         float value = this.values[this.stepCount];
         if (this.samples[0] == null) {
            value = (value + this.d[0]) * this.c[0];
         }
         first.adjust(value * this.groupScale(this.scaleFactor1, this.scaleFactor2, this.scaleFactor3), this.channel);
      }
      return ++this.stepCount == 3;
   }

   @Override
   public final void decode(DataReader reader, PoseData header, ShiftRegister checksum) {
      this.readFlags(reader, header, checksum);
   }

   @Override
   public final void updateGain(DataReader reader, PoseData header) {
      this.readState(reader, header);
   }

   @Override
   public final boolean advance(DataReader reader) {
      return this.shouldApply(reader);
   }

   @Override
   public final boolean render(int side, FloatSink first, FloatSink second) {
      return this.process(side, first, second);
   }
}
