/*
 * Recognizes three ingredient layouts in an ItemSlotArray and builds the matching output stack.
 * matches counts the items by kind and rejects any unknown item. It then picks a recipe from those
 * counts and stores the built stack in the result field. getResultFor and getResult read that
 * field, so they depend on the latest matches call having returned true. Dye colours in every
 * output tag come from DyeItem.colors, indexed by each dye's damage value.
 */
package unnamed;

import java.util.ArrayList;

public final class CraftRuleE implements Matcher2 {
	
	/**
	 * Shared between matches and the two getters; set to null at the start of every matches call
	 * and left null whenever matches returns false.
	 */
	private ItemStack2 result;
	
	@Override
	public final int getSize() {
		return 10;
	}
	
	@Override
	public final boolean matches(ItemSlotArray in, World world) {
		result = null;
		int dust = 0;
		int fuel = 0;
		int glass = 0;
		int colored = 0;
		int source = 0;
		int etc = 0;
		// Glowstone dust and diamond share the glass count, and fire charge, feather, gold nugget
		// and skull share etc; any other item fails the whole match at once.
		for(int i = 0; i < in.items.length; ++i) {
			ItemStack2 stack;
			if((stack = in.getAt(i)) == null) {
				continue;
			}
			if(stack.item == SymbolRegistry.gunpowder) {
				++dust;
			} else if(stack.item == SymbolRegistry.fireworkCharge) {
				++source;
			} else if(stack.item == SymbolRegistry.dye) {
				++colored;
			} else if(stack.item == SymbolRegistry.paper) {
				++fuel;
			} else if(stack.item == SymbolRegistry.glowstoneDust) {
				++glass;
			} else if(stack.item == SymbolRegistry.diamond) {
				++glass;
			} else if(stack.item == SymbolRegistry.fireCharge) {
				++etc;
			} else if(stack.item == SymbolRegistry.feather) {
				++etc;
			} else if(stack.item == SymbolRegistry.goldNugget) {
				++etc;
			} else if(stack.item == SymbolRegistry.skull) {
				++etc;
			} else {
				return false;
			}
		}
		// Charges are not part of extra, so the first recipe accepts any number of firework
		// charges alongside the paper.
		int extra = glass + (colored + etc);
		// More than three gunpowder or more than one paper rules out every recipe.
		if(dust > 3 || fuel > 1) {
			return false;
		}
		// First recipe: one to three gunpowder, exactly one paper and nothing else but charges.
		// Example: two gunpowder, one paper and one tagged charge give a fireworks stack whose tag
		// lists that charge's compound and stores the byte 2.
		if(dust > 0 && fuel == 1 && extra == 0) {
			result = new ItemStack2(SymbolRegistry.fireworks);
			if(source > 0) {
				NbtCompound compound1 = new NbtCompound();
				NbtCompound compound2 = new NbtCompound();
				NbtList tags = new NbtList();
				for(int i1 = 0; i1 < in.items.length; ++i1) {
					ItemStack2 stack;
					if((stack = in.getAt(i1)) != null && stack.item == SymbolRegistry.fireworkCharge && stack.hasNbt() && stack.tag.hasKey(ConstantKeys.stringTable[285], 10)) {
						tags.add(stack.tag.getCompound(ConstantKeys.stringTable[285]));
					}
				}
				compound2.put(ApiStrings.strings[691], tags);
				// dust is at most 3 here, so the byte cast keeps its value.
				compound2.put(ConstantKeys.stringTable[613], (byte)dust);
				compound1.put(ConstantKeys.stringTable[614], compound2);
				result.tag = compound1;
				return true;
			}
			return true;
		} else {
			// Second recipe: exactly one gunpowder, at least one dye and at most one of fire
			// charge, feather, gold nugget or skull; glowstone dust and diamond are not limited in
			// number.
			if(dust == 1 && fuel == 0 && source == 0 && colored > 0 && etc <= 1) {
				result = new ItemStack2(SymbolRegistry.fireworkCharge);
				NbtCompound compound3 = new NbtCompound();
				NbtCompound compound4 = new NbtCompound();
				byte type = 0;
				ArrayList<Integer> list = new ArrayList<Integer>();
				for(int i2 = 0; i2 < in.items.length; ++i2) {
					ItemStack2 stack;
					if((stack = in.getAt(i2)) == null) {
						continue;
					}
					if(stack.item == SymbolRegistry.dye) {
						// The damage value must be a valid index into DyeItem.colors.
						list.add(DyeItem.colors[stack.damage]);
					} else if(stack.item == SymbolRegistry.glowstoneDust) {
						compound4.put(ApiStrings.strings[692], true);
					} else if(stack.item == SymbolRegistry.diamond) {
						compound4.put(ApiStrings.strings[697], true);
					} else if(stack.item == SymbolRegistry.fireCharge) {
						// Each shape item sets type, and since etc is at most 1 no two of them
						// compete. Example: gunpowder, two dyes and a feather give a two-entry
						// colour array and type 4.
						type = 1;
					} else if(stack.item == SymbolRegistry.feather) {
						type = 4;
					} else if(stack.item == SymbolRegistry.goldNugget) {
						type = 2;
					} else if(stack.item == SymbolRegistry.skull) {
						type = 3;
					}
				}
				int[] array = new int[list.size()];
				for(int i2 = 0; i2 < array.length; ++i2) {
					array[i2] = list.get(i2);
				}
				compound4.put(ApiStrings.strings[698], array);
				compound4.put(LocalizedStrings.strings[176], type);
				compound3.put(ConstantKeys.stringTable[285], compound4);
				result.tag = compound3;
				return true;
			}
			// Third recipe: one charge plus dyes only, since colored == extra forces glass and etc
			// to zero.
			if(dust == 0 && fuel == 0 && source == 1 && colored > 0 && colored == extra) {
				ArrayList<Integer> list2 = new ArrayList<Integer>();
				for(int i2 = 0; i2 < in.items.length; ++i2) {
					ItemStack2 stack;
					if((stack = in.getAt(i2)) == null) {
						continue;
					}
					if(stack.item == SymbolRegistry.dye) {
						list2.add(DyeItem.colors[stack.damage]);
					} else if(stack.item == SymbolRegistry.fireworkCharge) {
						result = stack.copy();
						// One output even when the charge slot holds a stack of several.
						result.count = 1;
					}
				}
				int[] array = new int[list2.size()];
				for(int i2 = 0; i2 < array.length; ++i2) {
					array[i2] = list2.get(i2);
				}
				// A charge with no tag, or whose tag lacks the inner compound, fails the match and
				// clears result.
				if(result != null && result.hasNbt()) {
					NbtCompound compound5;
					if((compound5 = result.tag.getCompound(ConstantKeys.stringTable[285])) == null) {
						result = null;
						return false;
					}
					compound5.put(ApiStrings.strings[699], array);
					return true;
				}
				result = null;
				return false;
			}
			return false;
		}
	}
	
	@Override
	public final ItemStack2 getResultFor(ItemSlotArray array) {
		// Hands out a copy of the stored stack, while getResult returns the stored stack itself.
		return result.copy();
	}
	
	@Override
	public final ItemStack2 getResult() {
		return result;
	}
}
