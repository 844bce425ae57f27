/*
 * Serializes a FrameData into an NbtCompound and builds a FrameData from a compound. write stores
 * width and count, a long timestamp, an int copy of the buffer and a flag. It then scans the
 * payload in eight slices of 16 and saves each slice with any nonzero byte as its own compound of
 * reordered bytes plus three 4096-entry nibble arrays. It ends with a 256-byte biome table and
 * three tag lists. read takes each of its fields from a top-level key of the compound it is given.
 */
package unnamed;

public final class ChunkCodec {
   private PlayerList2 worldInfo;
   private MatchFilter skyLight;
   private TrackedEntity heightMap;

   public static void write(FrameData frame, NbtCompound nbt, BiomeArea biomes) {
      nbt.putInt(StringTable5.stringTable[917], frame.width);
      nbt.putInt(StringTable5.stringTable[918], frame.count);
      nbt.put(StringTable5.stringTable[925], frame.timestamp);
      // Each buffer element is copied one by one into an int array, so this tag is stored as ints.
      int[] ints = new int[frame.buffer.length];

      for(int i1 = 0; i1 < frame.buffer.length; ++i1) {
         ints[i1] = frame.buffer[i1];
      }

      nbt.put(StringTable5.stringTable[921], ints);
      nbt.put(StringTable5.stringTable[922], frame.complete);
      NbtList sections = new NbtList();

      // A slice whose payload bytes are all zero writes no tag, so the section list may hold fewer
      // than eight entries.
      for(int section = 0; section < 8; ++section) {
         int empty = 1;

         // The break leaves only the y loop; the empty != 0 conditions stop the x and z loops once
         // a nonzero byte is found.
         for(int x = 0; x < 16 && empty != 0; ++x) {
            byte blockId;
            for(int z = 0; z < 16 && empty != 0; ++z) {
               for(int y = 0; y < 16; ++y) {
                  // Since + binds tighter than << and |, the index puts x in bits 11 and up, y in
                  // bits 7 to 10, and z + section * 16 in the low seven bits; x=1, y=2, z=3,
                  // section 4 gives 2048 | 256 | 67 = 2371.
                  if ((blockId = frame.payload[x << 11 | y << 7 | z + (section << 4)]) != 0) {
                     empty = 0;
                     break;
                  }
               }
            }
         }

         if (empty == 0) {
            byte[] blocks = new byte[4096];
            NibbleArray2 right = new NibbleArray2(4096, 4);
            NibbleArray2 origin = new NibbleArray2(4096, 4);
            NibbleArray2 left = new NibbleArray2(4096, 4);

            for(int x = 0; x < 16; ++x) {
               for(int z = 0; z < 16; ++z) {
                  for(int y = 0; y < 16; ++y) {
                     // The byte is stored at z << 8 | y << 4 | x within the slice, so the same
                     // x=1, y=2, z=3 lands at 768 + 32 + 1 = 801.
                     blocks[z << 8 | y << 4 | x] = (byte)frame.payload[x << 11 | y << 7 | z + (section << 4)];
                     // Each nibble array is read with the section offset on its middle coordinate
                     // and written without it, matching the byte copy.
                     right.set(x, z, y, frame.right.get(x, z + (section << 4), y));
                     origin.set(x, z, y, frame.origin.get(x, z + (section << 4), y));
                     left.set(x, z, y, frame.left.get(x, z + (section << 4), y));
                  }
               }
            }

            NbtCompound sectionTag;
            (sectionTag = new NbtCompound()).put(LiteralStrings.literals[406], (byte)section);
            sectionTag.put(StringTable2.strings[85], blocks);
            sectionTag.put(StringTable2.strings[609], right.data);
            sectionTag.put(StringTable5.stringTable[919], origin.data);
            sectionTag.put(StringTable5.stringTable[920], left.data);
            sections.add(sectionTag);
         }
      }

      nbt.put(StringTable5.stringTable[926], sections);
      byte[] biomeIds = new byte[256];

      for(int x = 0; x < 16; ++x) {
         for(int z = 0; z < 16; ++z) {
            // The low four bits of width << 4 are zero, so OR adds x: width 2 and x 5 give column
            // 37; z uses count the same way.
            biomeIds[z << 4 | x] = (byte)biomes.getBiomeAt(frame.width << 4 | x, frame.count << 4 | z).id;
         }
      }

      nbt.put(StringTable5.stringTable[927], biomeIds);
      nbt.put(StringTable2.strings[81], frame.extra);
      nbt.put(StringTable5.stringTable[923], frame.prev);
      // next is optional, and its key is left out when it is null.
      if (frame.next != null) {
         nbt.put(StringTable5.stringTable[924], frame.next);
      }

   }

   public static FrameData read(NbtCompound nbt) {
      int width = nbt.getInt(StringTable5.stringTable[917]);
      int count = nbt.getInt(StringTable5.stringTable[918]);
      FrameData frame;
      (frame = new FrameData(width, count)).payload = nbt.getByteArray(StringTable2.strings[85]);
      frame.right = new NibbleArray(nbt.getByteArray(StringTable2.strings[609]), 7);
      frame.origin = new NibbleArray(nbt.getByteArray(StringTable5.stringTable[919]), 7);
      frame.left = new NibbleArray(nbt.getByteArray(StringTable5.stringTable[920]), 7);
      frame.buffer = nbt.getByteArray(StringTable5.stringTable[921]);
      frame.complete = nbt.getBoolean(StringTable5.stringTable[922]);
      // All three lists are requested with element type 10.
      frame.extra = nbt.getTagList(StringTable2.strings[81], 10);
      frame.prev = nbt.getTagList(StringTable5.stringTable[923], 10);
      frame.next = nbt.getTagList(StringTable5.stringTable[924], 10);

      // If the long read throws ClassCastException, an int read of the same key is used and
      // widened into the long field.
      try {
         frame.timestamp = nbt.getLong(StringTable5.stringTable[925]);
      } catch (ClassCastException e) {
         frame.timestamp = nbt.getInt(StringTable5.stringTable[925]);
      }

      return frame;
   }
}
