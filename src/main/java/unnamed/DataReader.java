package unnamed;

import java.io.InputStream;
import javazoom.jl.decoder.Bitstream;
import javazoom.jl.decoder.BitstreamException;
import javazoom.jl.decoder.Header;

/**
 * The frame stream of an MP3 file. Hands on to the JLayer library's Bitstream, which finds each
 * frame's header and holds the frame's bits; readHeader turns the library's header into a PoseData.
 */
public final class DataReader {
   /** The library's stream all reads go through. */
   final Bitstream bitstream;
   /** The library's header of the frame last read, or null before the first and after the end. */
   Header frame;
   /**
    * The one header of the stream, brought up to date by each readHeader: the frame decoder's layer
    * tasks keep the header they were first given, so they must see each new frame in it.
    */
   private final PoseData header = new PoseData();

   public DataReader(InputStream input) {
      this.bitstream = new Bitstream(input);
   }

   /**
    * Reads the next frame; null once the stream ends.
    */
   public final PoseData readHeader() throws StreamException {
      try {
         this.frame = this.bitstream.readFrame();
      } catch (BitstreamException ex) {
         throw new StreamException(ex.getErrorCode(), ex);
      }
      if (this.frame == null) {
         return null;
      }
      PoseData header = this.header;
      header.frame = this.frame;
      header.setLayer(this.frame.layer(), this.frame.frequency(), this.frame.number_of_subbands());
      header.setMode(this.frame.mode(), this.frame.intensity_stereo_bound());
      header.setChecksum(this.frame.checksums() ? this.frame.checksum : -1);
      return header;
   }

   /** The next n bits of the current frame. */
   public final int readBits(int n) {
      return this.bitstream.get_bits(n);
   }

   public final void closeFrame() {
      this.bitstream.closeFrame();
   }

   public final void close() throws StreamException {
      try {
         this.bitstream.close();
      } catch (BitstreamException ex) {
         throw new StreamException(ex.getErrorCode(), ex);
      }
   }
}
