/*
 * Crafts one ALPHA-material armor piece with one or more dyes, and nothing else may be in the
 * grid. The result is a single copy of the armor with a blended color written into a nested tag.
 * matches only checks the layout. getResultFor repeats the same scan and works out the color, so
 * both methods must keep the same rules. getResult returns null because the output depends on the
 * inputs.
 */
package unnamed;

import java.util.ArrayList;

public final class DyeArmorRecipe implements Matcher2{

	@Override
	public final ItemStack2 getResult(){
		return null;
	}

	@Override
	public final boolean matches(ItemSlotArray slots, World world){
		ItemStack2 match = null;
		ArrayList all = new ArrayList();

		for(int i = 0; i < slots.items.length; ++i){
			ItemStack2 stack = slots.getSlot(i);
			
			if(stack != null){
				if(stack.item instanceof ArmorItem){
					ArmorItem armor = (ArmorItem)stack.item;
					
					// A second armor piece or any other material rejects the whole grid.
					if(armor.mode != ArmorMaterial.ALPHA || match != null){
						return false;
					}

					match = stack;
				}else{
					if(stack.item != SymbolRegistry.dye){
						return false;
					}

					all.add(stack);
				}
			}
		}

		// Both an armor piece and at least one dye are required.
		if(match == null || all.isEmpty()){
			return false;
		}else{
			return true;
		}
	}

	@Override
	public final int getSize(){
		return 10;
	}

	@Override
	public final ItemStack2 getResultFor(ItemSlotArray slots){
		ItemStack2 item = null;
		// allChannels sums red, green and blue per contributor. maxChannel sums each contributor's
		// brightest channel. armorCount counts every contributor, meaning each dye and a colored
		// armor piece.
		int[] allChannels = new int[3];
		int maxChannel = 0;
		int armorCount = 0;
		ArmorItem armor = null;

		for(int i = 0; i < slots.items.length; ++i){
			ItemStack2 stackInSlot = slots.getSlot(i);
			
			if(stackInSlot != null){
				if(stackInSlot.item instanceof ArmorItem){
					armor = (ArmorItem)stackInSlot.item;

					if(armor.mode != ArmorMaterial.ALPHA || item != null){
						return null;
					}

					// Copied with count 1, so the result is one piece whatever the stack size in
					// the slot.
					item = stackInSlot.copy();
					item.count = 1;

					boolean isLeather = false;

					// isLeather is set only when the tag holds a compound (NBT type 10) that has
					// an int entry (NBT type 3), meaning the piece already carries a color.
					if(armor.mode == ArmorMaterial.ALPHA && stackInSlot.hasNbt() && stackInSlot.tag.hasKey(StringTable2.strings[110], 10) && stackInSlot.tag.getCompound(StringTable2.strings[110]).hasKey(StringTable2.strings[969], 3)){
						isLeather = true;
					}
					
					// An already colored piece adds its current color to the mix
					if(isLeather){
						// The color is packed as 0xRRGGBB, and each channel is scaled to 0..1 and
						// then back to 0..255 for the sums.
						int color = armor.aggressive(item);
						float r = (float)((color >> 16) & 255) / 255.0F;
						float g = (float)((color >> 8) & 255) / 255.0F;
						float b = (float)((color) & 255) / 255.0F;
						maxChannel = (int)((float)maxChannel + (Math.max(r, Math.max(g, b)) * 255.0F));
						allChannels[0] = (int)((float)allChannels[0] + (r * 255.0F));
						allChannels[1] = (int)((float)allChannels[1] + (g * 255.0F));
						allChannels[2] = (int)((float)allChannels[2] + (b * 255.0F));
						++armorCount;
					}
				}else{
					if(stackInSlot.item != SymbolRegistry.dye){
						return null;
					}

					// The dye's damage value is turned into a table index, and that row gives its
					// RGB as floats from 0 to 1.
					float[] color = ColorTable.colors[ColoredBlock.getInvertedDyeIndex(stackInSlot.damage)];
					int r = (int)(color[0] * 255.0F);
					int g = (int)(color[1] * 255.0F);
					int b = (int)(color[2] * 255.0F);
					maxChannel += Math.max(r, Math.max(g, b));
					allChannels[0] += r;
					allChannels[1] += g;
					allChannels[2] += b;
					++armorCount;
				}
			}
		}

		if(armor == null){
			return null;
		}else{
			// Average the colors, then scale them back up to the average brightness
			int r = allChannels[0] / armorCount;
			int g = allChannels[1] / armorCount;
			int b = allChannels[2] / armorCount;
			float maxBright = (float)maxChannel / armorCount;
			float currBright = (float)Math.max(r, Math.max(g, b));
			r = (int)(((float)r * maxBright) / currBright);
			g = (int)(((float)g * maxBright) / currBright);
			b = (int)(((float)b * maxBright) / currBright);
			// The channels are packed back into a single 0xRRGGBB int.
			int light = (r << 8) + g;
			light = (light << 8) + b;

			if(armor.mode == ArmorMaterial.ALPHA){
				if(item.tag == null){
					item.tag = new NbtCompound();
				}

				NbtCompound nbt = item.tag.getCompound(StringTable2.strings[110]);
				
				// If the key is not yet present, the compound obtained above is stored under it,
				// so the color set next ends up in the item's tag.
				if(!item.tag.hasKey(StringTable2.strings[110], 10)){
					item.tag.setTag(StringTable2.strings[110], nbt);
				}
				nbt.setInteger(StringTable2.strings[969], light);
				return item;
			}else{
				// This branch is not reached from the scan above, because any armor that is not
				// ALPHA has already returned null.
				throw new UnsupportedOperationException(StringTable.strings[256]);
			}
		}
	}

	private RecipeCache cache;
	private RecipeSorter sorter;
	private RecipeGroup group;

}
