/*
 * An item whose damage value or NBT list selects a list of effect entries. These entries drive its
 * tooltip, display name, glint, the effects it applies when consumed and the variants it lists.
 * Without NBT, entries are built by ItemStatTable.buildItems for the damage code and cached per
 * code in listCache, which getEntriesFor and getCachedEntries share. Bit 0x4000 of the damage
 * marks the thrown form: normalize spawns an entity for it, and it picks a different name prefix
 * and icon. The static levelCodes map is filled on the first addVariants call and is then reused
 * by every later call.
 */
package unnamed;

import com.google.common.collect.HashMultimap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PotionItem extends Actor {
   /**
    * Maps a damage or data code to the entry list built for it. It is filled lazily and never
    * cleared.
    */
   private HashMap listCache = new HashMap();
   private BoxDefinitionPacket settings;
   private FloatStatsProvider iconDefault;
   private FloatStatsProvider iconActive;
   private FloatStatsProvider iconDisabled;
   /**
    * Keys are entry lists and values are damage codes. Insertion order is kept, so variants are
    * listed in the order the codes were generated.
    */
   private static Map levelCodes = new LinkedHashMap();

   public int getColor(ItemStack2 stack, int layer) {
      // Layers above 0 always get the fixed value 0xFFFFFF. Only layer 0 is colored from the
      // damage code.
      return layer > 0 ? 16777215 : ItemStatTable.lookupValue(stack.damage, false);
   }

   public void addTooltipLines(ItemStack2 stack, AbstractPlayer player, List lines, boolean advanced) {
      // Damage 0 adds no lines at all.
      if (stack.damage != 0) {
         List branch = SymbolRegistry.potion.getEntriesFor(stack);
         HashMultimap effectMap = HashMultimap.create();
         // A null or empty entry list yields a single neutral line instead of one line per effect.
         if (branch != null && !branch.isEmpty()) {
            Iterator iterator = branch.iterator();

            while(iterator.hasNext()) {
               ItemSlot label = (ItemSlot)iterator.next();
               String buf = UpdateInfo.translate(label.getName()).trim();
               // The entry id indexes the registry directly, so it must be a valid index that has
               // a registered Potion.
               Potion potion = Potion.potionRegistry[label.id];
               Map map = potion.attributeModifiers;
               if (map != null && map.size() > 0) {
                  for(Map.Entry modifierEntry : (Set<Map.Entry>) map.entrySet()) {
                     PlayerProfile modifier = (PlayerProfile)modifierEntry.getValue();
                     String name = modifier.name;
                     // The modifier's amount is rescaled for the entry's level. The new profile
                     // keeps the name and tier but carries the scaled value as its weight.
                     double weight = potion.getAttributeAmount(label.getLevel(), modifier);
                     PlayerProfile scaled = new PlayerProfile(name, weight, modifier.tier);
                     // The multimap groups modifiers under the label of their key, so several
                     // effects touching the same attribute each get their own line below.
                     effectMap.put(((ValueCurve)modifierEntry.getKey()).getLabel(), scaled);
                  }
               }

               if (label.getLevel() > 0) {
                  buf = buf + StringTable2.texts[123] + UpdateInfo.translate(StringPool.strings[24] + label.getLevel()).trim();
               }

               // Counts above 20 get extra text appended; 20 or below shows no such suffix.
               if (label.getCount() > 20) {
                  buf = buf + StringTable2.texts[940] + Potion.getTranslatedName(label) + StringTable2.texts[23];
               }

               // The harmful flag of the registered Potion alone decides the line color.
               if (potion.harmful) {
                  lines.add(ChatFormat.NEGATIVE + buf);
               } else {
                  lines.add(ChatFormat.NEUTRAL + buf);
               }
            }
         } else {
            String entryLabel = UpdateInfo.translate(StringPool.strings[25]).trim();
            lines.add(ChatFormat.NEUTRAL + entryLabel);
         }

         // The separator and header appear only when at least one effect contributed an attribute
         // modifier.
         if (!effectMap.isEmpty()) {
            lines.add(StringTable2.texts[29]);
            lines.add(ChatFormat.HEADER + UpdateInfo.translate(StringPool.strings[26]));

            for(Map.Entry entry : (Set<Map.Entry>) effectMap.entries()) {
               PlayerProfile condition = (PlayerProfile)entry.getValue();
               double tierValue;
               // Tiers 1 and 2 are shown as percentages, so a weight of 0.2 becomes 20. Any other
               // tier shows the weight unchanged.
               if (condition.tier == 1) {
                  tierValue = condition.weight * 100.0;
               } else if (condition.tier == 2) {
                  tierValue = condition.weight * 100.0;
               } else {
                  tierValue = condition.weight;
               }

               // The sign selects the text key and color. A weight of exactly 0 produces no line.
               if (condition.weight > 0.0) {
                  lines.add(ChatFormat.POSITIVE + UpdateInfo.translate(StringTable2.texts[973] + condition.tier, ItemStack2.percentFormat.format(tierValue), UpdateInfo.translate(StringTable2.texts[974] + entry.getKey())));
               } else if (condition.weight < 0.0) {
                  // The value is negated so the printed number is positive. For example, tier 1
                  // with weight -0.15 gives -15, which is shown as 15 under the negative key.
                  tierValue = -tierValue;
                  lines.add(ChatFormat.NEGATIVE + UpdateInfo.translate(StringTable2.texts[975] + condition.tier, ItemStack2.percentFormat.format(tierValue), UpdateInfo.translate(StringTable2.texts[974] + entry.getKey())));
               }
            }
         }
      }

   }

   /**
    * Consumes one item unless the player is in creative mode, and applies the effects only when
    * the world is not client-side. It then hands back a glass bottle.
    */
   public ItemStack2 rewrite(ItemStack2 stack, World world, AbstractPlayer player) {
      if (!player.abilities.creativeMode) {
         --stack.count;
      }

      if (!world.isClientSide) {
         List branch = this.getEntriesFor(stack);
         if (branch != null) {
            Iterator iterator = branch.iterator();

            while(iterator.hasNext()) {
               ItemSlot template = (ItemSlot)iterator.next();
               // Each template is passed to the player as a new ItemSlot built from it, not as the
               // list element itself.
               player.addEffect(new ItemSlot(template));
            }
         }
      }

      if (!player.abilities.creativeMode) {
         // An emptied stack is replaced by a bottle. Otherwise the bottle goes into the inventory
         // and the shrunk stack is returned. In creative mode no bottle is produced.
         if (stack.count <= 0) {
            return new ItemStack2(SymbolRegistry.glassBottle);
         }

         player.inventory.addItem(new ItemStack2(SymbolRegistry.glassBottle));
      }

      return stack;
   }

   /**
    * Thrown variants are spent at once and launch an entity. All others start the use timer of 32,
    * and the drink effects follow later through rewrite.
    */
   public ItemStack2 normalize(ItemStack2 stack, World world, AbstractPlayer player) {
      if (isCharged(stack.damage)) {
         if (!player.abilities.creativeMode) {
            --stack.count;
         }

         // nextFloat lies in [0,1), so the divisor lies in [0.8,1.2) and the pitch falls between
         // about 0.333 and 0.5.
         world.playSound(player, StringPool.strings[20], 0.5F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));
         if (!world.isClientSide) {
            // The entity is only spawned outside the client so it exists once, on the
            // authoritative side.
            world.addEntity(new ProximityEffectEntity(world, player, stack));
         }

         return stack;
      } else {
         player.setItemInUse(stack, 32);
         return stack;
      }
   }

   public FloatStatsProvider getIconForPass(int slot, int blockSide) {
      // Side 0 always gets the disabled icon. Other values fall back to the superclass.
      return blockSide == 0 ? this.iconDisabled : super.getIconForPass(slot, blockSide);
   }

   public FloatStatsProvider getIconForMeta(int slot) {
      return isCharged(slot) ? this.iconActive : this.iconDefault;
   }

   public boolean hasEffect(ItemStack2 stack) {
      List entries = this.getEntriesFor(stack);
      return entries != null && !entries.isEmpty();
   }

   /**
    * Damage 0 has its own fixed name. Otherwise the name is built from an optional thrown prefix
    * and then either the first entry's name or a name from ItemStatTable.
    */
   public String getDisplayName(ItemStack2 stack) {
      if (stack.damage == 0) {
         return UpdateInfo.translate(StringPool.strings[21]).trim();
      } else {
         String displayName = StringTable2.texts[29];
         if (isCharged(stack.damage)) {
            displayName = UpdateInfo.translate(StringPool.strings[22]).trim() + StringTable2.texts[123];
         }

         List entries;
         String entryString;
         if ((entries = SymbolRegistry.potion.getEntriesFor(stack)) != null && !entries.isEmpty()) {
            // Only the first entry names the item; any further entries do not affect the name.
            entryString = ((ItemSlot)entries.get(0)).getName();
            entryString = entryString + StringPool.strings[23];
            return displayName + UpdateInfo.translate(entryString).trim();
         } else {
            // Without entries, the name comes from the damage code and is joined with the
            // superclass name by the same separator used for the prefix.
            entryString = ItemStatTable.nameFor(stack.damage);
            entryString = UpdateInfo.translate(entryString).trim();
            return entryString + StringTable2.texts[123] + super.getDisplayName(stack);
         }
      }
   }

   public EffectCategory getFacing() {
      return EffectCategory.DRINK;
   }

   /**
    * Always returns false, so using this item on a block does nothing here.
    */
   public boolean onUseOnBlock(ItemStack2 stack, AbstractPlayer player, World world, int x, int y, int z, int side, float xOffset, float yOffset, float zOffset) {
      return false;
   }

   /**
    * Until this runs, all three icon fields are null, and so are the values returned by
    * getIconForPass, getIconForMeta and byName.
    */
   public void registerIcons(LayerResolver iconRegister) {
      this.iconDefault = iconRegister.resolveByName(this.getTextureName() + StringPool.strings[27]);
      this.iconActive = iconRegister.resolveByName(this.getTextureName() + StringPool.strings[28]);
      this.iconDisabled = iconRegister.resolveByName(this.getTextureName() + StringPool.strings[29]);
   }

   /**
    * Subtypes are on and maxDamage is 0, so the damage value works as a variant code rather than
    * as wear.
    */
   public PotionItem() {
      this.capacity = 1;
      this.hasSubtypes = true;
      this.maxDamage = 0;
      this.behavior = Opcode.chunkOpcode;
   }

   public int countChildren() {
      return 32;
   }

   public boolean isHidden() {
      return true;
   }

   public static int colorFor(int metadata) {
      return ItemStatTable.lookupValue(metadata, false);
   }

   // damage values with bit 0x4000 set are thrown instead of used up
   public static boolean isCharged(int i) {
      // Only that bit is checked. For example, 16385 and 16384 both count as charged, while 8192
      // does not.
      return (i & 16384) != 0;
   }

   /**
    * The first call tries 16 levels, two base bits (8192 or 16384) and three modifiers (none, 32
    * or 64), which makes 96 codes. It keeps only the codes whose built entry list is non-empty.
    */
   public void addVariants(Actor openBook, Opcode onlyCurrent, List entries) {
      super.addVariants(openBook, onlyCurrent, entries);
      // the damage values that carry effects are collected once and shared
      if (levelCodes.isEmpty()) {
         for(int lvl = 0; lvl <= 15; ++lvl) {
            for(int b = 0; b <= 1; ++b) {
               // For example, lvl 5 with b 1 gives 5|16384 = 16389, and i = 1 then turns it into
               // 16421.
               int code = b == 0 ? lvl | 8192 : lvl | 16384;

               for(int i = 0; i <= 2; ++i) {
                  int thisCode = code;
                  if (i != 0) {
                     if (i == 1) {
                        thisCode = code | 32;
                     } else if (i == 2) {
                        thisCode = code | 64;
                     }
                  }

                  List items = ItemStatTable.buildItems(thisCode, false);
                  if (items != null && !items.isEmpty()) {
                     levelCodes.put(items, thisCode);
                  }
               }
            }
         }
      }

      Iterator iterator = levelCodes.values().iterator();

      while(iterator.hasNext()) {
         int dataCode = (Integer)iterator.next();
         // Every kept code becomes a stack of count 1 of the given item.
         entries.add(new ItemStack2(openBook, 1, dataCode));
      }

   }

   /**
    * An NBT list under the key, tag type 9 with compound elements of type 10, overrides the damage
    * code. That list is rebuilt on each call and is not cached. Compounds that ItemSlot.fromReader
    * turns into null are skipped.
    */
   public List getEntriesFor(ItemStack2 slot) {
      Object result;
      if (slot.hasNbt() && slot.tag.hasKey(StringPool.strings[19], 9)) {
         result = new ArrayList();
         NbtList list = slot.tag.getList(StringPool.strings[19], 10);

         for(int i = 0; i < list.size(); ++i) {
            NbtCompound tag = list.getCompound(i);
            ItemSlot entry = ItemSlot.fromReader(tag);
            if (entry != null) {
               ((List)result).add(entry);
            }
         }

         return (List)result;
      } else {
         result = (List)this.listCache.get(slot.damage);
         if (result == null) {
            result = ItemStatTable.buildItems(slot.damage, false);
            this.listCache.put(slot.damage, result);
         }

         return (List)result;
      }
   }

   /**
    * Returns true as soon as any entry's registered Potion reports isInstant. A null or empty
    * list, or a list with no instant entry, gives false.
    */
   public final boolean canApply(int dataCode) {
      List entries = this.getCachedEntries(dataCode);
      if (entries != null && !entries.isEmpty()) {
         Iterator effectSlot = entries.iterator();

         ItemSlot entry;
         do {
            if (!effectSlot.hasNext()) {
               return false;
            }

            entry = (ItemSlot)effectSlot.next();
         } while(!Potion.potionRegistry[entry.id].isInstant());

         return true;
      } else {
         return false;
      }
   }

   /**
    * Uses the same cache as getEntriesFor but takes a bare code, so NBT entries are never
    * considered.
    */
   public final List getCachedEntries(int dataCode) {
      List def = (List)this.listCache.get(dataCode);
      if (def == null) {
         def = ItemStatTable.buildItems(dataCode, false);
         this.listCache.put(dataCode, def);
      }

      return def;
   }

   /**
    * Reads the icons from the registered potion item, not from any particular instance. A name
    * that matches none of the three keys yields null.
    */
   public static FloatStatsProvider byName(String name) {
      if (name.equals(StringPool.strings[30])) {
         return SymbolRegistry.potion.iconDefault;
      } else if (name.equals(StringPool.strings[31])) {
         return SymbolRegistry.potion.iconActive;
      } else {
         return name.equals(StringTable2.texts[490]) ? SymbolRegistry.potion.iconDisabled : null;
      }
   }
}
