/*
 * Holds one potion effect entry (id, level, remaining count and flags) and moves it to and from an
 * NbtCompound tag. fromReader reads the same four keys that writeToNBT writes, and returns null
 * when the stored id has no registered potion. A round trip of a valid entry therefore gives an
 * object equal to the first except for enchanted, which neither method stores. getName and
 * toString look the id up in Potion.potionRegistry, so they need an id that indexes a non-null
 * entry.
 */
package unnamed;

public class ItemSlot {
   public boolean enabled;
   private SmokeParticle2 particle;
   public int level;
   public int id;
   public int count;
   public boolean locked;
   private ScrollableEntryList renderer;
   public boolean enchanted;

   @Override
   public boolean equals(Object other) {
      if(!(other instanceof ItemSlot)) {
         return false;
      } else {
         ItemSlot slot;
         return this.id == (slot = (ItemSlot)other).id && this.level == slot.level && this.count == slot.count && this.enchanted == slot.enchanted && this.locked == slot.locked;
      }
   }

   public static ItemSlot fromReader(NbtCompound extractor) {
      byte potionId;
      // The id must index a non-null registry entry, so a negative byte, or an id at or past the
      // registry length, returns null rather than throwing.
      if((potionId = extractor.getByte(LocalizedStrings.strings[434])) >= 0 && potionId < Potion.potionRegistry.length && Potion.potionRegistry[potionId] != null) {
         byte potionLevel = extractor.getByte(ApiStrings.strings[218]);
         int potionCount = extractor.getInt(ApiStrings.strings[211]);
         // This boolean becomes the locked flag through the four-argument constructor, matching
         // the flag writeToNBT stores.
         boolean potionEnabled = extractor.getBoolean(ConstantKeys.strings[818]);
         return new ItemSlot(potionId, potionCount, potionLevel, potionEnabled);
      } else {
         return null;
      }
   }

   /** The effect's tag, under the keys fromReader reads it by. */
   public final NbtCompound writeToNBT(NbtCompound tag) {
      tag.setByte(LocalizedStrings.strings[434], (byte)this.id);
      tag.setByte(ApiStrings.strings[218], (byte)this.level);
      tag.setInt(ApiStrings.strings[211], this.count);
      tag.setBoolean(ConstantKeys.strings[818], this.locked);
      return tag;
   }

   public int getCount() {
      return this.count;
   }

   /** The ticks left, under the name the camera controller's fog reads them by. */
   public int getDuration() {
      return this.count;
   }

   public ItemSlot(int id, int count) {
      this(id, count, 0);
   }

   @Override
   public int hashCode() {
      // Entries with the same id share a bucket whatever their level or count.
      return this.id;
   }

   public final String getName() {
      Potion potion;
      // Indexes the registry directly, so an id outside it throws, and an empty slot throws when
      // its field is read.
      return (potion = Potion.potionRegistry[this.id]).tag_PotionsSpeed;
   }

   @Override
   public String toString() {
      String text;
      // Level 0 shows no level part, and level 1 is shown as 2, since the displayed number is
      // level plus one.
      if(this.getLevel() > 0) {
         text = this.getName() + FallbackStrings.strings[952] + (this.getLevel() + 1) + ConstantKeys.strings[816] + this.getCount();
      } else {
         text = this.getName() + ConstantKeys.strings[816] + this.getCount();
      }

      // No constructor here sets enchanted, so only a direct write to the field adds this suffix.
      if(this.enchanted) {
         text = text + ConstantKeys.strings[817];
      }

      Potion potion;
      potion = Potion.potionRegistry[this.id];
      return text;
   }

   public ItemSlot(int id, int count, int level, boolean locked) {
      this.id = id;
      this.count = count;
      this.level = level;
      this.locked = locked;
   }

   /** The effect's level, as the fog code reads it. */
   public int getAmplifier() {
      return this.level;
   }

   public int getLevel() {
      return this.level;
   }

   public ItemSlot(int id, int value, int level) {
      this(id, value, level, false);
   }

   /**
    * Copies only id, count and level; locked and enchanted start false, so the copy can differ
    * from its source under equals.
    */
   public ItemSlot(ItemSlot source) {
      this.id = source.id;
      this.count = source.count;
      this.level = source.level;
   }
}
