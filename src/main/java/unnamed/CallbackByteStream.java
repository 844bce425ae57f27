/*
 * Collects one chunk's bytes in memory, starting at 8096 bytes of capacity. On close, it passes
 * the raw buffer and its count to the region file under that chunk's coordinates.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class CallbackByteStream extends ByteArrayOutputStream {
     private RegionFile sink;
     private int chunkX;
     private int chunkZ;

   public CallbackByteStream(RegionFile handler, int chunkX, int chunkZ) {
      super(8096);
      this.sink = handler;
      this.chunkX = chunkX;
      this.chunkZ = chunkZ;
   }

   @Override
   public final void close() {
      this.sink.writeChunk(this.chunkX, this.chunkZ, this.buf, this.count);
   }
}
