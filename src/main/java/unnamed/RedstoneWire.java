/*
 * A two-block-tall plant whose lower half keeps its variant in the low three metadata bits, while
 * the upper half carries bit 8. Because of this, getPowerAt, getWeakPower and getBlockColor read
 * the lower block's metadata when asked about an upper half. Removal paths (checkAndDrop,
 * onEntityCollision) clear or update the partner half so a lone half is not left behind. Variants
 * 2 and 3 behave differently: they take the biome color, give no item through getItemDropped, are
 * refused by canSpawnAt, and yield plantDrop items through connectWire when the player holds the
 * redstone item.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class RedstoneWire extends PlantBlock implements FeatureGenerator {
   private OptionButton signButton;
   private HoverButton pages;
   /**
    * Six name fragments; the array length sizes dotIcons and crossIcons, and so also the number of
    * stacks addDrops lists.
    */
   public static String[] screenTitle = new String[]{LangKeys.stringTable[129], LangKeys.stringTable[130], ModeStrings.strings[283], ModeStrings.strings[284], ModeStrings.strings[286], LangKeys.stringTable[131]};
   public FloatStatsProvider[] sideIcons;
   private FloatStatsProvider[] crossIcons;
   private ChunkLightEngine lightEngine;
   private FloatStatsProvider[] dotIcons;
   private ValidatedStateScreen stateScreen;
   private OffsetDateFormat dateFormat;

   public RedstoneWire() {
      super(Block2.defaultMaterial);
      this.setHardness(0.0F);
      this.setStepSound(grassTexture);
      this.blockName = ModeStrings.strings[289];
   }

   /**
    * Runs when the block can no longer stay. A lower half first drops its loot with its full
    * metadata and clears a matching upper half above it; then the block itself is set to air with
    * flag 2.
    */
   @Override
   public final void checkAndDrop(World ill, int i, int i2, int i3) {
	   int i4;
	  if(!this.canBeConnectedTo(ill, i, i2, i3)) {
		  if(!isMarked(i4 = ill.getBlockMetadata(i, i2, i3))) {
			  this.dropLoot(ill, i, i2, i3, i4, 0);
			  if(ill.getBlockState(i, i2 + 1, i3) == this) {
			  	ill.setBlockWithFlags(i, i2 + 1, i3, Blocks.air, 0, 2);
			  }
		  }

	  	  ill.setBlockWithFlags(i, i2, i3, Blocks.air, 0, 2);
	  }
   }

   @Override
   public final void onBlockRemoved(BlockAccess il, int i, int i2, int i3) {
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
   }

   /**
    * True only when the superclass agrees and the space directly above is air.
    */
   @Override
   public final boolean isSolidMapColor(World ill, int i, int i2, int i3) {
      return super.isSolidMapColor(ill, i, i2, i3)?ill.isAirBlock(i, i2 + 1, i3):false;
   }

   /**
    * Breaking an upper half without the mayBuild ability: for variants 2 and 3 the lower block
    * only gets notifyBlockUpdate, and a server-side player holding the redstone item also gets
    * plantDrop items through connectWire; other variants destroy the lower half with drops. With
    * mayBuild, the lower half is only updated. Breaking a lower half with mayBuild clears the
    * upper half.
    */
   @Override
   public final void onEntityCollision(World ill, int i, int i2, int i3, int i4, AbstractPlayer il2) {
	  int i5;
	  if(isMarked(i4)) {
		  if(ill.getBlockState(i, i2 - 1, i3) == this) {
			  if(!il2.abilities.mayBuild) {
				  i5 = ill.getBlockMetadata(i, i2 - 1, i3);
				  int i6 = i5;
				  int i7 = i5 & 7;
				  if(i7 == 3 || i7 == 2) {
					  if(!ill.isClientSide && il2.inventory.getCurrentItem() != null) {
						  if(il2.inventory.getCurrentItem().item == SymbolRegistry.redstone) {
							  this.connectWire(ill, i, i2, i3, i6, il2);
						  }
					  }

					  ill.notifyBlockUpdate(i, i2 - 1, i3);
				  } else {
					  ill.destroyBlock(i, i2 - 1, i3, true);
				  }
			  } else {
				  ill.notifyBlockUpdate(i, i2 - 1, i3);
			  }
		  }
	  } else if(il2.abilities.mayBuild && ill.getBlockState(i, i2 + 1, i3) == this) {
		  ill.setBlockWithFlags(i, i2 + 1, i3, Blocks.air, 0, 2);
	  }

	  super.onEntityCollision(ill, i, i2, i3, i4, il2);
	  
   }

   /**
    * Writes only the upper half, marked with bit 8 plus a facing taken from the placer's yaw. Yaw
    * 90 gives floor(1.0 + 0.5) = 1, then (1 & 3) + 2 = 3 and 3 % 4 = 3, so the metadata is 11; yaw
    * 0 gives 2, so the metadata is 10.
    */
   @Override
   public final void onBlockPlacedBy(World ill, int i, int i2, int i3, LivingEntity ii, ItemStack2 iiii) {
	   ill.setBlockWithFlags(i, i2 + 1, i3, this, 8 | ((MathHelper.floorToInt((double)(ii.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3) + 2) % 4, 2);
   }

   /**
    * Variants 2 and 3, read from the lower half, follow the biome color; every other variant gets
    * the fixed color constant.
    */
   @Override
   public final int getBlockColor(BlockAccess il, int i, int i2, int i3) {
      int i4;
      return (i4 = getPowerAt(il, i, i2, i3)) == 2 || i4 == 3?il.getBiome(i, i3).getBiomeColor(i, i2, i3):16777215;
   }

   /**
    * Upper halves always render as type 0.
    */
   @Override
   public final int getRenderType(int i) {
      return isMarked(i)?0:i & 7;
   }

   @Override
   public final int getWeakPower(World ill, int i, int i2, int i3) {
	  int i5;
	  if(isMarked(i5 = ill.getBlockMetadata(i, i2, i3))) {
		  int i6;
		  return (i6 = ill.getBlockMetadata(i, i2 - 1, i3)) & 7;
	  } else {
		  return i5 & 7;
      }
   }

   /**
    * An upper half always shows the first dot icon; a lower half indexes dotIcons by its variant.
    */
   @Override
   public final FloatStatsProvider getIcon(int i, int i2) {
      return isMarked(i2)?this.dotIcons[0]:this.dotIcons[i2 & 7];
   }

   /**
    * Only variants 2 and 3 succeed. They add one to the block's stat entry and spawn two plantDrop
    * items, with damage 2 for variant 3 or 1 for variant 2. Any other variant returns false with
    * no effect.
    */
   private boolean connectWire(World ill, int i, int i2, int i3, int i4, AbstractPlayer il2) {
	  int i5;
      if((i5 = i4 & 7) == 3 || i5 == 2) {
    	  il2.addStat(EntryRegistry.entryArray[Block.getIdOf(this)], 1);
    	  int i7 = 1;
    	  if(i5 == 3) {
    		  i7 = 2;
    	  }

    	  spawnAsEntity(ill, i, i2, i3, new ItemStack2(Blocks.plantDrop, 2, i7));
    	  return true;
      } else {
    	  return false;
      }
   }

   /**
    * Upper halves and variants 2 and 3 drop nothing here; other variants drop the block itself.
    */
   @Override
   public final Actor getItemDropped(int i, Random random, int i2) {
      if(isMarked(i)) {
    	  return null;
      } else {
    	  i &= 7;
    	  return i != 3 && i != 2?Actor.wrap(this):null;
      }
   }

   // bit 8 of the metadata marks the upper half
   public static boolean isMarked(int i) {
      return (i & 8) != 0;
   }

   /**
    * Spawns one item of this block whose damage is the variant, read from the lower half when
    * called on an upper half.
    */
   @Override
   public final void spawn(World ill, Random random, int i, int i2, int i3) {
	  int i4 = getPowerAt(ill, i, i2, i3);
      spawnAsEntity(ill, i, i2, i3, new ItemStack2(this, 1, i4));
   }

   /**
    * An upper half stays only while this block is directly below it; a lower half needs this block
    * above and the superclass check.
    */
   @Override
   public final boolean canBeConnectedTo(World ill, int i, int i2, int i3) {
	  int i4;
	  if(isMarked(i4 = ill.getBlockMetadata(i, i2, i3))) {
		  if(ill.getBlockState(i, i2 - 1, i3) == this) {
			  return true;
		  } else {
			  return false;
		  }
	  } else if(ill.getBlockState(i, i2 + 1, i3) == this && super.canBeConnectedTo(ill, i, i2, i3)) {
		  return true;
	  } else {
		  return false;
      }
   }

   /**
    * Each name is a prefix plus screenTitle[i] plus a suffix that differs between the dot and
    * cross sets. This must run before getIcon, getHalfIcon or addDrops, since their arrays are
    * created only here.
    */
   @Override
   public final void registerBlockIcons(LayerResolver ii) {
	  this.dotIcons = new FloatStatsProvider[screenTitle.length];
	  this.crossIcons = new FloatStatsProvider[screenTitle.length];

	  for(int i = 0; i < this.dotIcons.length; ++i) {
		  this.dotIcons[i] = ii.resolveByName(LangKeys.stringTable[126] + screenTitle[i] + ConstantStringTable.stringTable[28]);
		  this.crossIcons[i] = ii.resolveByName(LangKeys.stringTable[126] + screenTitle[i] + CommonStrings.literals[897]);
	  }

	  this.sideIcons = new FloatStatsProvider[2];
	  this.sideIcons[0] = ii.resolveByName(LangKeys.stringTable[127]);
	  this.sideIcons[1] = ii.resolveByName(LangKeys.stringTable[128]);
   }

	// places the lower half with the given type and the marked upper half above it
	public final void setBlock(World world, int i, int j, int k, int l, int i1) {
		// The lower half goes first; the upper half then gets bare metadata 8, so it stores no
		// facing, unlike the one onBlockPlacedBy writes.
		world.setBlockWithFlags(i, j, k, this, l, 2);
		world.setBlockWithFlags(i, j + 1, k, this, 8, 2);
	}

   /**
    * Lists one stack per dot icon, with damage 0 up to length - 1.
    */
   @Override
   public final void addDrops(Actor ill, List list) {
      for(int i = 0; i < this.dotIcons.length; ++i) {
         list.add(new ItemStack2(ill, 1, i));
      }
   }

   /**
    * On the server, a lower half broken with the redstone item in hand that connectWire accepts
    * returns early, so the superclass harvest and its drops are skipped.
    */
   @Override
   public final void harvestBlock(World ill, AbstractPlayer il, int i, int i2, int i3, int i4) {
      if(!ill.isClientSide && il.inventory.getCurrentItem() != null) {
         if(il.inventory.getCurrentItem().item == SymbolRegistry.redstone && !isMarked(i4) && this.connectWire(ill, i, i2, i3, i4, il)) {
            return;
         }
      }

      super.harvestBlock(ill, il, i, i2, i3, i4);
   }

   /**
    * z picks the cross icon set over the dot set; i must be below screenTitle.length.
    */
   public final FloatStatsProvider getHalfIcon(boolean z, int i) {
      return z?this.crossIcons[i]:this.dotIcons[i];
   }

   @Override
   public final boolean canSpawn(World ill, Random random) {
      return true;
   }

   @Override
   public final int getTickRate() {
      return 40;
   }

   /**
    * Variants 2 and 3 are refused here.
    */
   @Override
   public final boolean canSpawnAt(World ill, int i, int i2, int i3) {
      int i4;
      return (i4 = getPowerAt(ill, i, i2, i3)) != 2 && i4 != 3;
   }

   public static int getPowerLevel(int i) {
      return i & 7;
   }

   /**
    * Same lookup as getWeakPower, but on a BlockAccess: an upper half above a lower half with
    * metadata 3 yields 3.
    */
   private static int getPowerAt(BlockAccess il, int i, int i2, int i3) {
	   int i4;
	   if(!isMarked(i4 = il.getBlockMetadata(i, i2, i3))) {
		   return i4 & 7;
	   } else {
		   return il.getBlockMetadata(i, i2 - 1, i3) & 7;
	   }
   }

}
