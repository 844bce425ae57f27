package unnamed;

import javazoom.jl.decoder.Decoder;
import javazoom.jl.decoder.DecoderException;
import javazoom.jl.decoder.Obuffer;

/**
 * Layer III part of the frame decoder. Hands each frame on to the JLayer library's Decoder, whose
 * samples go into the frame decoder's AudioBuffer.
 */
public final class FaceSide implements Task {
   private final DataReader reader;
   private final Decoder decoder = new Decoder();

   public FaceSide(DataReader reader, PoseData header, FloatSink left, FloatSink right, final AudioBuffer output, int channels) {
      this.reader = reader;
      this.decoder.setOutputBuffer(new Obuffer() {
         @Override
         public void append(int channel, short sample) {
            output.writeSample(channel, sample);
         }

         @Override
         public void appendSamples(int channel, float[] samples) {
            output.writeSamples(channel, samples);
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
      });
   }

   @Override
   public final void execute() throws TaskException {
      try {
         this.decoder.decodeFrame(this.reader.frame, this.reader.bitstream);
      } catch (DecoderException ex) {
         throw (TaskException)new TaskException().initCause(ex);
      }
   }
}
