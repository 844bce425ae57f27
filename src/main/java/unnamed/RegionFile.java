/*
 * Stores up to 1024 chunks of a 32 by 32 grid in one file of 4096-byte sectors. Sector 0 holds one
 * int per chunk packing its first sector above the low byte and its sector count in the low byte;
 * sector 1 holds a seconds timestamp per chunk. The constructor builds or pads the file, loads
 * both tables and marks which sectors are used in sectorFree. writeChunk reuses a chunk's sectors
 * when the count matches, else takes the first free run large enough or appends, and rewrites both
 * table entries. getInputStream checks an entry against the file size and its stored length before
 * decompressing.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

public class RegionFile {
   private RandomAccessFile raf;
   private File file;
   /**
    * In-memory copies of the two header tables, indexed by x + z * 32.
    */
   private int[] chunkTimestamps = new int[1024];
   private long creationTime;
   private HandlerChain header;
   private int[] sectorOffsets = new int[1024];
   private int fileSize = 0;
   /**
    * One Boolean per sector of the file, TRUE meaning free; its size is the file's sector count.
    */
   private ArrayList sectorFree;
   /**
    * All-zero sector written to grow the file.
    */
   private static byte[] emptySector = new byte[4096];

   public final synchronized void writeChunk(int x, int z, byte[] data, int length) {
      try {
         // an entry packs the first sector in its upper bits and the sector count in its low byte
         int entry;
         int sectorOffset = (entry = this.getSectorEntry(x, z)) >> 8;
         int sectorCount = entry & 255;
         int requiredSectors;
         // Length plus the 5-byte record header, rounded up to whole sectors: length 5000 gives
         // 5005 / 4096 + 1 = 2; 256 or more cannot fit the low byte, so the write is dropped.
         if ((requiredSectors = (length + 5) / 4096 + 1) >= 256) {
            return;
         }

         // Any count change, larger or smaller, frees the old sectors and relocates; a
         // never-written chunk has count 0, so nothing is freed.
         if (sectorOffset == 0 || sectorCount != requiredSectors) {
            for(int i = 0; i < sectorCount; ++i) {
               this.sectorFree.set(sectorOffset + i, Boolean.TRUE);
            }

            // First-fit scan: a run restarts at each free sector after a used one and stops once
            // it reaches the needed length.
            int freeStart = this.sectorFree.indexOf(Boolean.TRUE);
            int freeRun = 0;
            if (freeStart != -1) {
               for(int i = freeStart; i < this.sectorFree.size(); ++i) {
                  if (freeRun != 0) {
                     if ((Boolean)this.sectorFree.get(i)) {
                        ++freeRun;
                     } else {
                        freeRun = 0;
                     }
                  } else if ((Boolean)this.sectorFree.get(i)) {
                     freeStart = i;
                     freeRun = 1;
                  }

                  if (freeRun >= requiredSectors) {
                     break;
                  }
               }
            }

            if (freeRun >= requiredSectors) {
               sectorOffset = freeStart;
               this.setSectorEntry(x, z, freeStart << 8 | requiredSectors);
               for(int i = 0; i < requiredSectors; ++i) {
                  this.sectorFree.set(sectorOffset + i, Boolean.FALSE);
               }

               this.writeSectorData(sectorOffset, data, length);
            } else {
               // No free run was long enough, so the file grows by the needed sectors, which are
               // marked used and become the chunk's new location.
               this.raf.seek(this.raf.length());
               int newOffset = this.sectorFree.size();

               for(int i = 0; i < requiredSectors; ++i) {
                  this.raf.write(emptySector);
                  this.sectorFree.add(Boolean.FALSE);
               }

               this.fileSize += 4096 * requiredSectors;
               this.writeSectorData(newOffset, data, length);
               this.setSectorEntry(x, z, newOffset << 8 | requiredSectors);
            }
         } else {
            this.writeSectorData(sectorOffset, data, length);
         }
         int timestamp = (int)(ClientCacheWorker.getSystemTime() / 1000L);
         this.chunkTimestamps[x + (z << 5)] = timestamp;
         // the timestamp table follows the 4096-byte offset table
         this.raf.seek((long)(4096 + (x + (z << 5) << 2)));
         this.raf.writeInt(timestamp);
      } catch (IOException ex) {
         ex.printStackTrace();
      }
   }

   /**
    * Record layout is a 4-byte length that counts the type byte, type 2, then the bytes; sectorNum
    * << 12 is the byte offset.
    */
   private void writeSectorData(int sectorNum, byte[] byteArr, int length) throws IOException {
      this.raf.seek((long)(sectorNum << 12));
      this.raf.writeInt(length + 1);
      this.raf.writeByte(2);
      this.raf.write(byteArr, 0, length);
   }

   public final DataOutputStream getOutputStream(int x, int z) {
      // Compressed with a default Deflater, which yields the zlib format that compression type 2
      // is read back with.
      return isOutOfBounds(x, z) ? null : new DataOutputStream(new DeflaterOutputStream(new CallbackByteStream(this, x, z)));
   }

   public final synchronized DataInputStream getInputStream(int x, int z) {
      if (isOutOfBounds(x, z)) {
         return null;
      } else {
         try {
            int entry;
            if ((entry = this.getSectorEntry(x, z)) == 0) {
               return null;
            } else {
               int offset = entry >> 8;
               int count = entry & 255;
               // Rejects an entry whose sectors extend past the end of the file.
               if (offset + count > this.sectorFree.size()) {
                  return null;
               } else {
                  this.raf.seek((long)(offset << 12));
                  int chunkLength;
                  // A stored length larger than the allocated sectors, or not positive, is treated
                  // as no chunk.
                  if ((chunkLength = this.raf.readInt()) > 4096 * count) {
                     return null;
                  } else if (chunkLength <= 0) {
                     return null;
                  } else {
                     byte compressionType;
                     byte[] compressedData;
                     // Type 1 is read as GZIP and type 2 as zlib; any other type yields null.
                     if ((compressionType = this.raf.readByte()) == 1) {
                        compressedData = new byte[chunkLength - 1];
                        this.raf.read(compressedData);
                        return new DataInputStream(new BufferedInputStream(new GZIPInputStream(new ByteArrayInputStream(compressedData))));
                     } else if (compressionType == 2) {
                        compressedData = new byte[chunkLength - 1];
                        this.raf.read(compressedData);
                        return new DataInputStream(new BufferedInputStream(new InflaterInputStream(new ByteArrayInputStream(compressedData))));
                     } else {
                        return null;
                     }
                  }
               }
            }
         } catch (IOException ex) {
            return null;
         }
      }
   }

   private static boolean isOutOfBounds(int x, int z) {
      return x < 0 || x >= 32 || z < 0 || z >= 32;
   }

   private void setSectorEntry(int x, int z, int val) throws IOException {
      this.sectorOffsets[x + (z << 5)] = val;
      // Offset-table entries sit at (x + z * 32) * 4 from the file start.
      this.raf.seek((long)(x + (z << 5) << 2));
      this.raf.writeInt(val);
   }

   private int getSectorEntry(int x, int z) {
      return this.sectorOffsets[x + (z << 5)];
   }

   public RegionFile(File file) {
      try {
         if (file.exists()) {
            file.lastModified();
         }

         this.raf = new RandomAccessFile(file, CommonStrings.literals[578]);
         // A file too short for the header gets both tables zeroed, 8192 bytes in all.
         if (this.raf.length() < 4096L) {
            for(int i = 0; i < 1024; ++i) {
               this.raf.writeInt(0);
            }

            for(int i = 0; i < 1024; ++i) {
               this.raf.writeInt(0);
            }

            this.fileSize += 8192;
         }

         // Pads the file to a whole number of sectors so the sector count below is exact.
         if ((this.raf.length() & 4095L) != 0L) {
            long padding = 4096L - (this.raf.length() & 4095L);
            this.raf.seek(this.raf.length());
            for(int i = 0; (long)i < padding; ++i) {
               this.raf.write(0);
            }
         }

         int sectorCount = (int)this.raf.length() / 4096;
         this.sectorFree = new ArrayList(sectorCount);

         int index;
         for(index = 0; index < sectorCount; ++index) {
            this.sectorFree.add(Boolean.TRUE);
         }

         // The two header sectors are never handed out for chunk data.
         this.sectorFree.set(0, Boolean.FALSE);
         this.sectorFree.set(1, Boolean.FALSE);
         this.raf.seek(0L);

         for(index = 0; index < 1024; ++index) {
            int entry;
            if ((entry = this.raf.readInt()) != 0) {
               this.sectorOffsets[index] = entry;
               // An entry pointing past the end of the file is kept but marks no sectors, and
               // getInputStream later returns null for it.
               if ((entry >> 8) + (entry & 255) <= this.sectorFree.size()) {
                  for(int i = 0; i < (entry & 255); ++i) {
                     this.sectorFree.set((entry >> 8) + i, Boolean.FALSE);
                  }
               }
            }
         }

         // The offset table loop left the position at 4096, so these reads fill the timestamps.
         for(index = 0; index < 1024; ++index) {
            int timestamp = this.raf.readInt();
            this.chunkTimestamps[index] = timestamp;
         }
      } catch (IOException ex) {
         ex.printStackTrace();
      }
   }

   public final boolean hasChunk(int x, int z) {
      return this.getSectorEntry(x, z) != 0;
   }

   public final void close() throws IOException {
      if (this.raf != null) {
         this.raf.close();
      }

   }
}
