/*
 * Treats a stack's NBT as a list of compound entries, each pairing an enchantment id with a level.
 * getItemList reads that list or yields a fresh empty one. updateSlot merges one entry into it and
 * stores it back on the stack, and the tooltip and rarity both read it. createStack builds a new
 * stack around one merged entry, while generateLoot builds a book enchanted through
 * EnchantmentHelper.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public final class EnchantedBookItem extends Actor {
	private SerializedState lootTable;
	private ThreadTask itemSource;
	private StackStorage stackStorage;
	
	@Override
	public final void addTooltipLines(ItemStack2 stack, AbstractPlayer entity, List lines, boolean advanced) {
		super.addTooltipLines(stack, entity, lines, advanced);
		
		NbtList itemList;
		
		if((itemList = getItemList(stack)) != null) {
			// Each entry's id indexes Enchantment.enchantments directly, so ids with no registered
			// enchantment add no line.
			for(int index = 0; index < itemList.size(); ++index) {
				short id = itemList.getCompound(index).getShort(LocalizedStrings.stringTable[959]);
				short level = itemList.getCompound(index).getShort(LocalizedStrings.stringTable[968]);
				
				if(Enchantment.enchantments[id] != null) {
					lines.add(Enchantment.enchantments[id].getName(level));
				}
			}
		}
	}
	
	@Override
	public final boolean hasEffect(ItemStack2 stack) {
		return false;
	}

	public final ItemStack2 createStack(StyledElement wrapper) {
		ItemStack2 stack = new ItemStack2(this);
		updateSlot(stack, wrapper);
		return stack;
	}

	public static WeightedItemStack generateLoot(Random random, int count, int min, int weight) {
		ItemStack2 stack = new ItemStack2(SymbolRegistry.book, 1, 0);
		
		
		
		// Enchants the plain book stack at level 30, then wraps it with 1, min and weight.
		EnchantmentHelper.enchantItem(random, stack, 30);
		return new WeightedItemStack(stack, 1, min, weight);
	}

	// Raises the stored level of a matching entry, or appends a new entry when none matches.
	public final void updateSlot(ItemStack2 stack, StyledElement wrapper) {
		NbtList itemList = getItemList(stack);
		boolean needsAdd = true;
		int i = 0;
		NbtCompound compoundNbt;
		// Stops at the first entry whose id matches. With a stored level of 2, depth 3 raises it
		// to 3 while depth 1 leaves it at 2, so a level never drops here.
		for(i = 0; i < itemList.size(); ++i) {
			if((compoundNbt = itemList.getCompound(i)).getShort(LocalizedStrings.stringTable[959]) == wrapper.style.effectId) {
				if(compoundNbt.getShort(LocalizedStrings.stringTable[968]) < wrapper.depth) {
					compoundNbt.putShort(LocalizedStrings.stringTable[968], (short)wrapper.depth);
				}
				needsAdd = false;
				break;
			}
		}

		if (needsAdd) {
			compoundNbt = new NbtCompound();
			// The effect id and depth are cast to short, so values above 32767 wrap.
			compoundNbt.putShort(LocalizedStrings.stringTable[959], (short)wrapper.style.effectId);
			compoundNbt.putShort(LocalizedStrings.stringTable[968], (short)wrapper.depth);
			itemList.add(compoundNbt);
		}

		// A stack with no tag gets one here, because getItemList hands back a detached empty list
		// when no tag exists.
		if (!stack.hasNbt()) {
			stack.tag = new NbtCompound();
		}

		stack.tag.put(LangKeys.stringTable[96], itemList);
	}
	
	// Type 9 marks a list tag.
	public static NbtList getItemList(ItemStack2 stack) {
		if(stack.tag == null || !stack.tag.hasKey(LangKeys.stringTable[96], 9)) {
			return new NbtList();
		} else {
			// Asks for a list whose elements are compound tags, type 10 in the NBT format.
			return (NbtList)stack.tag.getList(LangKeys.stringTable[96], 10);
		}
	}
	
	@Override
	public final ItemRarity getRarity(ItemStack2 stack) {
		// Any stack with at least one entry is UNCOMMON.
		return getItemList(stack).size() > 0?ItemRarity.UNCOMMON:super.getRarity(stack);
	}
	
	@Override
	public final boolean isEnchantable(ItemStack2 stack) {
		return true;
	}
}
