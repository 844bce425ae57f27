/*
 * Converts float audio to 16-bit samples: writeSamples reads exactly 32 floats, clamps each to the
 * short range (40000.0 becomes 32767, -1.7 truncates to -1) and passes it to the abstract
 * writeSample.
 */
package unnamed;

public abstract class AudioBuffer {
   private static int bufferSize = 2304;
   private MruFileManager encoder;
   private SkyboxRenderer filter;
   private static int channelCount = 2;
   private StaminaGauge mixer;

   public void writeSamples(int channel, float[] samples) {
      for (int index = 0; index < 32; index++) {
         float sample;
         this.writeSample(channel, (sample = samples[index]) > 32767.0F ? 32767 : (sample < -32768.0F ? -32768 : (short)(int)sample));
      }
   }

   public abstract void flush();

   public abstract void writeSample(int channel, short sample);

   public abstract void reset();
}
