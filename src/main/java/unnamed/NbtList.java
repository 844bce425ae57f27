package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A list tag whose elements share one tag type byte. Type 0 means no type is fixed yet, and the
 * first element added or set fixes it.
 */
public final class NbtList extends Tag2 {

   private ThemeSettings name;
   private Container tagBuffer;
   public byte type;
   public List tags;


   public NbtList() {
      this.tags = new ArrayList();
      this.type = 0;
   }

   @Override
   public final String toString() {
      String result = StringTable2.strings[126];

      int index = 0;

      Tag2 tag;
      for(Iterator it = this.tags.iterator(); it.hasNext(); ++index) {
         tag = (Tag2)it.next();
         result = result + StringTable2.strings[29] + index + ':' + tag + ',';
      }

      return result + StringTable2.strings[2];
   }

   @Override
   public final Tag2 copy() {
      NbtList result;
      (result = new NbtList()).type = this.type;
      Iterator it = this.tags.iterator();

      while(it.hasNext()) {
         Tag2 element;
         Tag2 elementCopy = (element = (Tag2)it.next()).copy();
         result.tags.add(elementCopy);
      }

      return result;
   }

   @Override
   public final boolean equals(Object other) {
      if(super.equals(other)) {
         NbtList otherList = (NbtList)other;
         if(this.type == otherList.type) {
            return this.tags.equals(otherList.tags);
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // The element type is left out of the hash, so lists that are equal still hash alike.
      return super.hashCode() ^ this.tags.hashCode();
   }

   @Override
   public final void read(DataInput input, int depth, StreamLimiter limiter) throws IOException {
      // guard against excessively nested lists
      if(depth > 512) {
         throw new RuntimeException(StringTable2.strings[580]);
      } else {
         // Charges a fixed 8 against the limiter for the list header before reading it.
         limiter.advance(8L);
         this.type = input.readByte();
         int count = input.readInt();
         this.tags = new ArrayList();

         // A negative count reads nothing and leaves the list empty. Each element is built from
         // the list's type and read one level deeper.
         for(int i = 0; i < count; ++i) {
            Tag2 tag;
            (tag = Tag2.createTag(this.type)).read(input, depth + 1, limiter);
            this.tags.add(tag);
         }

      }
   }

   @Override
   public final byte getType() {
      return 9;
   }

   /**
    * An out-of-range or non-compound entry yields a new detached NbtCompound, so changes to it
    * never reach this list.
    */
   public final NbtCompound getCompound(int index) {
      if(index >= 0 && index < this.tags.size()) {
         Tag2 tag;
         return (tag = (Tag2)this.tags.get(index)).getType() == 10?(NbtCompound)tag:new NbtCompound();
      } else {
         return new NbtCompound();
      }
   }

   public final double getDouble(int index) {
      if(index >= 0 && index < this.tags.size()) {
         Tag2 tag;
         return (tag = (Tag2)this.tags.get(index)).getType() == 6?((DoubleTag)tag).value:0.0D;
      } else {
         return 0.0D;
      }
   }

   public final float getFloat(int index) {
      if(index >= 0 && index < this.tags.size()) {
         Tag2 tag;
         return (tag = (Tag2)this.tags.get(index)).getType() == 5?((FloatTag)tag).value:0.0F;
      } else {
         return 0.0F;
      }
   }

   /**
    * String tags return their value, and other types fall back to toString. An out-of-range index
    * returns a fixed table string.
    */
   public final String getString(int index) {
      if(index >= 0 && index < this.tags.size()) {
         Tag2 tag;
         return (tag = (Tag2)this.tags.get(index)).getType() == 8?tag.asString():tag.toString();
      } else {
         return StringTable2.strings[29];
      }
   }

   /**
    * This only replaces an existing slot and never grows the list. A mismatched type is reported
    * on stderr and the list is left unchanged.
    */
   public final void set(int index, Tag2 tag) {
      if(index >= 0 && index < this.tags.size()) {
         if(this.type == 0) {
            this.type = tag.getType();
         } else if(this.type != tag.getType()) {
            System.err.println(StringTable2.strings[581]);
            return;
         }

         this.tags.set(index, tag);
      } else {
         System.err.println(StringTable2.strings[582]);
      }
   }

   /**
    * A tag whose type differs from the list's is reported on stderr and dropped.
    */
   public final void add(Tag2 tag) {
      if(this.type == 0) {
         this.type = tag.getType();
      } else if(this.type != tag.getType()) {
         System.err.println(StringTable2.strings[581]);
         return;
      }

      this.tags.add(tag);
   }

   public final void appendTag(Tag2 tag) {
      this.add(tag);
   }

   public final int size() {
      return this.tags.size();
   }

   @Override
   public final void write(DataOutput output) throws IOException {
      // The header type comes from the first element rather than the stored field, so it matches
      // what follows. An empty list writes type 0 and count 0.
      if(!this.tags.isEmpty()) {
         this.type = ((Tag2)this.tags.get(0)).getType();
      } else {
         this.type = 0;
      }

      output.writeByte(this.type);
      output.writeInt(this.tags.size());

      for(int i = 0; i < this.tags.size(); ++i) {
         ((Tag2)this.tags.get(i)).write(output);
      }

   }
}
