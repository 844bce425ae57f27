package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import javazoom.jl.decoder.Obuffer;

/**
 * The synthesis filter of one output channel: takes the 32 sub-band samples of a time slot and
 * turns them into 32 sound samples. Hands on to the JLayer library's filter, which holds the
 * format's synthesis window (the library keeps that class to its own package, so it is reached by
 * reflection). The layer tasks feed it under several names: inputSample, accept, write, adjust.
 */
public final class FloatSink extends Layout {
   private static Constructor<?> filterConstructor;
   private static Method inputMethod;
   private static Method calculateMethod;

   private final Object filter;
   private final int channel;
   private AudioBuffer target;

   /** The library's output buffer, handing the finished samples on to the current AudioBuffer. */
   private final Obuffer output = new Obuffer() {
      @Override
      public void append(int channel, short sample) {
         FloatSink.this.target.writeSample(channel, sample);
      }

      @Override
      public void appendSamples(int channel, float[] samples) {
         FloatSink.this.target.writeSamples(channel, samples);
      }

      @Override
      public void write_buffer(int value) {
      }

      @Override
      public void close() {
      }

      @Override
      public void clear_buffer() {
      }

      @Override
      public void set_stop_flag() {
      }
   };

   /**
    * @param channel the output channel the samples go to (0 left or mono, 1 right)
    * @param scale the output scale: a full-scale sub-band sample comes out as this value
    */
   public FloatSink(int channel, float scale) {
      this.channel = channel;
      try {
         if (filterConstructor == null) {
            Class<?> type = Class.forName("javazoom.jl.decoder.SynthesisFilter");
            filterConstructor = type.getConstructor(int.class, float.class, float[].class);
            filterConstructor.setAccessible(true);
            inputMethod = type.getMethod("input_sample", float.class, int.class);
            inputMethod.setAccessible(true);
            calculateMethod = type.getMethod("calculate_pcm_samples", Obuffer.class);
            calculateMethod.setAccessible(true);
         }
         this.filter = filterConstructor.newInstance(channel, scale, null);
      } catch (ReflectiveOperationException ex) {
         throw new IllegalStateException(ex);
      }
   }

   @Override
   public final void inputSample(float sample, int subBand) {
      try {
         inputMethod.invoke(this.filter, sample, subBand);
      } catch (ReflectiveOperationException ex) {
         throw new IllegalStateException(ex);
      }
   }

   public final void accept(float sample, int subBand) {
      this.inputSample(sample, subBand);
   }

   public final void write(float sample, int subBand) {
      this.inputSample(sample, subBand);
   }

   public final void adjust(float sample, int subBand) {
      this.inputSample(sample, subBand);
   }

   /**
    * Turns the 32 samples taken since the last call into sound samples and writes them to buffer
    * on this filter's channel.
    */
   public final void process(AudioBuffer buffer) {
      this.target = buffer;
      try {
         calculateMethod.invoke(this.filter, this.output);
      } catch (ReflectiveOperationException ex) {
         throw new IllegalStateException(ex);
      }
   }
}
