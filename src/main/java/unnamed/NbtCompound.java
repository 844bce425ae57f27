/*
 * Holds named tags in a hash map, with typed setters that wrap plain values in tag objects and
 * getters that unwrap them. Number and string getters fall back to zero or a default when a key is
 * absent or its tag has the wrong class. getCompound, getByteArray, getIntArray and getList
 * instead throw TextureLoadException built from a crash report. read and write share one layout:
 * for each entry a type byte, a UTF key and the tag's payload, closed by a zero byte, with read
 * clearing the map first and refusing depths over 512.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class NbtCompound extends Tag2 {
   private ItemStack2 reader;
   /**
    * Maps each key to its Tag2; a HashMap keeps no order, so write, copy and toString visit
    * entries in whatever order it iterates.
    */
   private Map tags = new HashMap();
   private ComparatorBlockEntity scratch;
   private static Logger LOGGER;
   private ItemSlotArray context;

   static {
      LogManager.getLogger();
   }

   public final void putIntArray(String key, int[] value) {
      this.tags.put(key, new IntArrayTag2(value));
   }

   public final double getDouble(String key) {
      try {
         // An absent key yields 0.0, and a stored value that is not a Tag fails the cast and also
         // yields 0.0, so a caller cannot tell either case from a real zero.
         return !this.tags.containsKey(key)?0.0D:((Tag)this.tags.get(key)).readDouble();
      } catch (ClassCastException ex) {
         return 0.0D;
      }
   }

   public final int getInt(String key) {
      try {
         return !this.tags.containsKey(key)?0:((Tag)this.tags.get(key)).readInt();
      } catch (ClassCastException ex) {
         return 0;
      }
   }

   public final void putShort(String key, short value) {
      this.tags.put(key, new ShortTag2(value));
   }

   @Override
   public boolean equals(Object other) {
      if(super.equals(other)) {
         NbtCompound compound = (NbtCompound)other;
         // Compares entry sets, so both compounds need the same keys with equal tags, whatever
         // their iteration order.
         return this.tags.entrySet().equals(compound.tags.entrySet());
      } else {
         return false;
      }
   }

   public final boolean contains(String key) {
      return this.tags.containsKey(key);
   }

   public final boolean hasKey(String key) {
      return this.contains(key);
   }

   public final boolean isEmpty() {
      return this.tags.isEmpty();
   }

   @Override
   public final Tag2 copy() {
      // Copies each child through its own copy(), so nested compounds are copied recursively by
      // this same method rather than shared.
      NbtCompound result = new NbtCompound();
      Iterator iterator = this.tags.keySet().iterator();

      while(iterator.hasNext()) {
         String key = (String)iterator.next();
         result.put(key, ((Tag2)this.tags.get(key)).copy());
      }

      return result;
   }

   public final void putByte(String key, byte value) {
      this.tags.put(key, new ByteTag(value));
   }

   public final void setDouble(String key, double value) {
      this.tags.put(key, new DoubleTag(value));
   }

   public final long getLong(String key) {
      try {
         return !this.tags.containsKey(key)?0L:((Tag)this.tags.get(key)).readLong();
      } catch (ClassCastException ex) {
         return 0L;
      }
   }

   public final void putLong(String key, long value) {
      this.tags.put(key, new LongTag(value));
   }

   // Type 99 matches any numeric tag type (1 to 6).
   public final boolean hasKey(String key, int type) {
      byte actualType;
      // getTagType gives 0 for an absent key, so asking for type 0 answers true when the key is
      // missing. Example: for a stored tag of type 3, types 3 and 99 answer true and type 10
      // answers false.
      return (actualType = this.getTagType(key)) == type?true:(type == 99 && (actualType == 1 || actualType == 2 || actualType == 3 || actualType == 4 || actualType == 5 || actualType == 6)?true:false);
   }

   private CrashReport createCrashReport(String key, int expectedType, ClassCastException cause) {
      // Builds a crash report around the cast failure, with one category recording the key, the
      // expected type id and the results of two callables given this compound.
      CrashReport report = CrashReport.fromThrowable(cause, LangKeys.stringTable[335]);
      DebugTrace category = (report = report).addCategory(LangKeys.stringTable[336], 1);
      category.addEntry(LangKeys.stringTable[337], new TypeNameCallable(this, key));
      category.addEntry(LangKeys.stringTable[338], new IndexedElementCallable(this, expectedType));
      category.addEntry(LangKeys.stringTable[339], key);
      return report;
   }

   public final NbtCompound getCompound(String key) {
      try {
         // An absent key gives a new empty compound that is not stored, so changes made to it are
         // lost unless it is put back.
         return !this.tags.containsKey(key)?new NbtCompound():(NbtCompound)this.tags.get(key);
      } catch (ClassCastException ex) {
         throw new TextureLoadException(this.createCrashReport(key, 10, ex));
      }
   }

   @Override
   public final void read(DataInput input, int depth, StreamLimiter tracker) throws IOException {
      // The depth check runs before clear(), so a rejected read leaves the existing entries
      // untouched.
      if(depth > 512) {
         throw new RuntimeException(LocalizedStrings.stringTable[580]);
      } else {
         this.tags.clear();

         byte type;
         // A zero type byte closes the compound; an empty compound is just that single byte.
         while((type = input.readByte()) != 0) {
            String key = input.readUTF();
            // Charges the tracker 16 per key character, so a three-letter key adds 48.
            tracker.advance(16 * key.length());
            Tag2 tag = readTag(type, key, input, depth + 1, tracker);
            this.tags.put(key, tag);
         }

      }
   }

   public final boolean getBoolean(String key) {
      // Any non-zero byte counts as true; an absent key reads as 0 and so as false.
      return this.getByte(key) != 0;
   }

   public final void put(String key, Tag2 tag) {
      this.tags.put(key, tag);
   }

   // The forms of put that take a plain value hand on to the typed setters.
   public final void put(String key, byte value) {
      this.putByte(key, value);
   }

   public final void put(String key, boolean value) {
      this.putBoolean(key, value);
   }

   public final void put(String key, short value) {
      this.putShort(key, value);
   }

   public final void put(String key, int value) {
      this.putInt(key, value);
   }

   public final void put(String key, long value) {
      this.putLong(key, value);
   }

   public final void put(String key, String value) {
      this.putString(key, value);
   }

   public final void put(String key, int[] value) {
      this.putIntArray(key, value);
   }

   public final void put(String key, byte[] value) {
      this.putByteArray(key, value);
   }

   public static Map getTags(NbtCompound compound) {
      // Returns the live map, so callers can change entries without going through the setters.
      return compound.tags;
   }

   @Override
   public String toString() {
      String result = ConstantKeys.stringTable[131];

      String key;
      // The update clause runs after key is set, appending key, a colon, the tag's text and a
      // comma, so a non-empty compound ends with a comma before the closing text.
      for(Iterator iterator = this.tags.keySet().iterator(); iterator.hasNext(); result = result + key + ':' + this.tags.get(key) + ',') {
         key = (String)iterator.next();
      }

      return result + AttributeStrings.strings[12];
   }

   public final byte getByte(String key) {
      try {
         return !this.tags.containsKey(key)?0:((Tag)this.tags.get(key)).readByte();
      } catch (ClassCastException ex) {
         return 0;
      }
   }

   public final void putBoolean(String key, boolean value) {
      this.putByte(key, (byte)(value?1:0));
   }

   @Override
   public int hashCode() {
      return super.hashCode() ^ this.tags.hashCode();
   }

   @Override
   public final byte getType() {
      return (byte)10;
   }

   @Override
   public final void write(DataOutput output) throws IOException {
      Iterator iterator = this.tags.keySet().iterator();

      while(iterator.hasNext()) {
         String key = (String)iterator.next();
         Tag2 tag = (Tag2)this.tags.get(key);
         DataOutput out = output;
         Tag2 entry = tag;
         String name = key;
         // Each entry writes its type byte first, and only a non-zero type is followed by the key
         // and payload; the final zero byte is what read stops on.
         out.writeByte(entry.getType());
         if(entry.getType() != 0) {
            out.writeUTF(name);
            entry.write(out);
         }
      }

      output.writeByte(0);
   }

   public final String getString(String key) {
      try {
         // asString turns any Tag2 into text; an absent key and a cast failure both give the same
         // default table entry.
         return !this.tags.containsKey(key)?LocalizedStrings.stringTable[29]:((Tag2)this.tags.get(key)).asString();
      } catch (ClassCastException ex) {
         return LocalizedStrings.stringTable[29];
      }
   }

   public final void setFloat(String key, float value) {
      this.tags.put(key, new FloatTag(value));
   }

   public final short getShort(String key) {
      try {
         return !this.tags.containsKey(key)?0:((Tag)this.tags.get(key)).readShort();
      } catch (ClassCastException ex) {
         return 0;
      }
   }

   public final void putString(String key, String value) {
      this.tags.put(key, new StringTag(value));
   }

   public final void putByteArray(String key, byte[] value) {
      this.tags.put(key, new ByteArrayTag(value));
   }

   public final byte[] getByteArray(String key) {
      try {
         // Returns the tag's own data array, so writing into it changes the stored tag; an absent
         // key gives a fresh empty array.
         return !this.tags.containsKey(key)?new byte[0]:((ByteArrayTag)this.tags.get(key)).data;
      } catch (ClassCastException ex) {
         throw new TextureLoadException(this.createCrashReport(key, 7, ex));
      }
   }

   public final void remove(String key) {
      this.tags.remove(key);
   }

   public final NbtList getList(String key, int type) {
      try {
         // A missing key or a non-list tag yields a new, unstored empty list.
         if(this.getTagType(key) != 9) {
            return new NbtList();
         }

         NbtList list;
         if((list = (NbtList)this.tags.get(key)).size() > 0) {
            NbtList current = list;
            // Only a non-empty list is checked against the requested type, so an empty list is
            // returned whatever type is asked. Example: a two-element list of type 10 asked for
            // with type 8 gives a new empty list.
            if(list.type != type) {
               return new NbtList();
            }
         }

         return list;
      } catch (ClassCastException ex) {
         throw new TextureLoadException(this.createCrashReport(key, 9, ex));
      }
   }

   public final Set keySet() {
      return this.tags.keySet();
   }

   public final byte getTagType(String key) {
      Tag2 tag;
      // Returns 0 for an absent key, the same byte that marks the end of a compound in the stream.
      return (tag = (Tag2)this.tags.get(key)) != null?tag.getType():0;
   }

   public final void putInt(String key, int value) {
      this.tags.put(key, new IntTag2(value));
   }

   public final float getFloat(String key) {
      try {
         return !this.tags.containsKey(key)?0.0F:((Tag)this.tags.get(key)).readFloat();
      } catch (ClassCastException ex) {
         return 0.0F;
      }
   }

   public final int[] getIntArray(String key) {
      try {
         return !this.tags.containsKey(key)?new int[0]:((IntArrayTag2)this.tags.get(key)).values;
      } catch (ClassCastException ex) {
         throw new TextureLoadException(this.createCrashReport(key, 11, ex));
      }
   }

   private static Tag2 readTag(byte type, String key, DataInput input, int depth, StreamLimiter tracker) {
      // Creates an empty tag for the type id and fills it from the stream at the given depth.
      Tag2 tag = Tag2.createTag(type);

      try {
         tag.read(input, depth, tracker);
         return tag;
      } catch (IOException ex) {
         CrashReport report = CrashReport.fromThrowable(ex, LangKeys.stringTable[340]);
         DebugTrace category = report.addCategory(LangKeys.stringTable[341], 1);
         CrashReport reportRef = report;
         DebugTrace categoryRef = category;
         category.addEntry(LangKeys.stringTable[339], key);
         categoryRef.addEntry(LangKeys.stringTable[342], Byte.valueOf(type));
         throw new TextureLoadException(reportRef);
      }
   }

   public final Tag2 getTag(String key) {
      return (Tag2)this.tags.get(key);
   }

   /**
    * The set, get, hasKeyOfType and hasTag forms below only forward to the put, get and hasKey
    * methods above and add no behaviour of their own.
    */
   public final void setInt(String key, int value) {
      this.putInt(key, value);
   }

   public final void setInteger(String key, int value) {
      this.putInt(key, value);
   }

   public final void setByte(String key, byte value) {
      this.putByte(key, value);
   }

   public final void setShort(String key, short value) {
      this.putShort(key, value);
   }

   public final void setBoolean(String key, boolean value) {
      this.putBoolean(key, value);
   }

   public final void setString(String key, String value) {
      this.putString(key, value);
   }

   public final void setLong(String key, long value) {
      this.putLong(key, value);
   }

   public final void setTag(String key, Tag2 tag) {
      this.put(key, tag);
   }

   public final int getInteger(String key) {
      return this.getInt(key);
   }

   public final NbtList getTagList(String key, int type) {
      return this.getList(key, type);
   }

   public final boolean hasKeyOfType(String key, int type) {
      return this.hasKey(key, type);
   }

   public final boolean hasTag(String key, int type) {
      return this.hasKey(key, type);
   }
}
