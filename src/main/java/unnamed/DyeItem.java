/*
 * An item whose damage value, 0 to 15, picks one of sixteen variants, each with its own name
 * suffix and icon. Using it on a block depends on the damage: 15 asks a FeatureGenerator block to
 * spawn through useOn, 3 places cocoa beside a suitable log, and other values do nothing. Used on
 * a FlyingSwarmer it sets the target's colour from the damage value. Icon lookups need
 * registerIcons to have filled the icon array first.
 */
package unnamed;

import java.util.List;

public final class DyeItem extends Actor {
	public DyeItem() {
		// With subtypes on and maxDamage 0, the stack's damage value acts as the variant index
		// read by every method below.
		this.hasSubtypes = true;
		this.maxDamage = 0;
		this.behavior = Opcode.fallbackOpcode;
	}

	public static void spawnParticles(World world, int x, int y, int z, int count) {
		// A count of 0 means the default of 15 particles.
		if (count == 0) {
			count = 15;
		}

		Block block = world.getBlockState(x, y, z);
		double motX;
		// Nothing is spawned for an air-material block, and the block's onBlockRemoved hook runs
		// once before the particles.
		if (block.material != Block2.air) {
			block.onBlockRemoved(world, x, y, z);

			for (int i = 0; i < count; ++i) {
				motX = Actor.random.nextGaussian() * 0.02D;
				double motY = Actor.random.nextGaussian() * 0.02D;
				double motZ = Actor.random.nextGaussian() * 0.02D;
				// Particles land at random in the block's x and z span; y spans the block's maxX,
				// so a maxX of 0.5 keeps them between y and y + 0.5.
				world.spawnParticle(MessageTable.stringTable[962], (double) ((float) x + Actor.random.nextFloat()),
						(double) y + (double) Actor.random.nextFloat() * block.maxX,
						(double) ((float) z + Actor.random.nextFloat()), motX, motY, motZ);
			}
		}

	}

	@Override
	public final boolean onUseOnBlock(ItemStack2 stack, AbstractPlayer player, World world, int x, int y, int z,
			int side, float hitX, float hitY, float hitZ) {
		if (!player.canAcceptItem(stack)) {
			return false;
		} else {
			ItemStack2 heldStack = stack;
			Block block;
			// The effect plays only on the server, but true is returned on both sides so each side
			// treats the click as used.
			if (stack.damage == 15) {
				if (useOn(stack, world, x, y, z)) {
					if (!world.isClientSide) {
						world.playAuxEffect(2005, x, y, z, 0);
					}

					return true;
				}
			} else {
				ItemStack2 usedStack = stack;
				// Damage 3 only acts on a log whose wood type (metadata & 3) is 3.
				if (stack.damage == 3) {
					block = world.getBlockState(x, y, z);
					int meta = world.getBlockMetadata(x, y, z);
					if (block == Blocks.log) {
						meta = meta & 3;
						if (meta == 3) {
							// Top and bottom faces are refused; faces 2 to 5 move the target one
							// block toward the clicked face, so side 4 on a log at x = 10 targets
							// x = 9.
							if (side == 0) {
								return false;
							}

							if (side == 1) {
								return false;
							}

							if (side == 2) {
								--z;
							}

							if (side == 3) {
								++z;
							}

							if (side == 4) {
								--x;
							}

							if (side == 5) {
								++x;
							}

							// True is returned even when the spot is blocked, so the click is
							// consumed without placing anything or using an item.
							if (world.canPlaceAt(x, y, z)) {
								int placedMeta = Blocks.cocoa.onBlockDestroyed(world, x, y, z, side, hitY, 0);
								world.setBlockAndNotify(x, y, z, Blocks.cocoa, placedMeta, 2);
								// Creative players keep the item.
								if (!player.abilities.creativeMode) {
									--stack.count;
								}
							}

							return true;
						}
					}
				}
			}

			return false;
		}
	}

	/**
	 * The item is taken only on the server, and even when canSpawn refuses, the spawn attempt
	 * still costs one item; there is no creative check here.
	 */
	public static boolean useOn(ItemStack2 stack, World world, int x, int y, int z) {
		Block block;
		if ((block = world.getBlockState(x, y, z)) instanceof FeatureGenerator) {
			FeatureGenerator target;
			if ((target = (FeatureGenerator) block).canSpawnAt(world, x, y, z)) {
				if (!world.isClientSide) {
					if (target.canSpawn(world, world.rand)) {
						target.spawn(world, world.rand, x, y, z);
					}

					--stack.count;
				}

				return true;
			}
		}

		return false;
	}

	@Override
	public final void addVariants(Actor item, Opcode tab, List list) {
		// Always offers sixteen single-item stacks, damage 0 to 15, whatever the tab.
		for (int meta = 0; meta < 16; ++meta) {
			list.add(new ItemStack2(item, 1, meta));
		}

	}

	@Override
	public final String getUnlocalizedName(ItemStack2 stack) {
		ItemStack2 current = stack;
		int index;
		// Clamping keeps odd damage values in range, so 20 reads as 15 and -1 as 0.
		index = MathHelper.clamp(stack.damage, 0, 15);
		return super.getQualifiedName() + LocalizedStrings.stringTable[118] + ageNames[index];
	}

	@Override
	public final void registerIcons(LayerResolver registry) {
		// The array is sized by iconNames, so getIconForMeta's clamp to 15 assumes it holds
		// sixteen entries.
		this.icons = new FloatStatsProvider[iconNames.length];

		for (int i = 0; i < iconNames.length; ++i) {
			this.icons[i] = registry.resolveByName(getTextureName() + LocalizedStrings.stringTable[831] + iconNames[i]);
		}

	}

	@Override
	public final FloatStatsProvider getIconForMeta(int meta) {
		return this.icons[MathHelper.clamp(meta, 0, 15)];
	}

	@Override
	public final boolean interactWithEntity(ItemStack2 stack, AbstractPlayer player, LivingEntity target) {
		if (target instanceof FlyingSwarmer) {
			FlyingSwarmer dyeable = (FlyingSwarmer) target;
			ItemStack2 current = stack;
			int color;
			color = ColoredBlock.getInvertedDyeIndex(stack.damage);
			// Claims the interaction for any sheep, but uses an item only on an actual colour
			// change.
			if (!dyeable.isLocked() && dyeable.getColor() != color) {
				dyeable.setColor(color);
				// No creative check here, so dyeing always uses an item.
				--stack.count;
			}

			return true;
		} else {
			return false;
		}
	}

	private FloatStatsProvider[] icons;
	private ItemProperties properties;
	/**
	 * Icon suffixes, indexed by damage; they match ageNames except at index 12.
	 */
	public static String[] iconNames = new String[] {
		LangKeys.stringTable[51], CommonStrings.literals[510], CommonStrings.literals[521], LangKeys.stringTable[50],
		CommonStrings.literals[522], LangKeys.stringTable[49], LangKeys.stringTable[48], LangKeys.stringTable[47],
		LangKeys.stringTable[46], LangKeys.stringTable[45], LangKeys.stringTable[44], ApiStrings.strings[567],
		LangKeys.stringTable[43], LangKeys.stringTable[42], LangKeys.stringTable[41], LangKeys.stringTable[40]
	};
	/**
	 * Sixteen packed integers, one per damage index 0 to 15.
	 */
	public static int[] colors = new int[] {
		1973019, 11743532, 3887386, 5320730, 2437522, 8073150, 2651799, 11250603, 4408131, 14188952, 4312372, 14602026,
		6719955, 12801229, 15435844, 15790320
	};
	public static String[] ageNames = new String[] {
		LangKeys.stringTable[51], CommonStrings.literals[510], CommonStrings.literals[521], LangKeys.stringTable[50],
		CommonStrings.literals[522], LangKeys.stringTable[49], LangKeys.stringTable[48], LangKeys.stringTable[47],
		LangKeys.stringTable[46], LangKeys.stringTable[45], LangKeys.stringTable[44], ApiStrings.strings[567],
		LangKeys.stringTable[344], LangKeys.stringTable[42], LangKeys.stringTable[41], LangKeys.stringTable[40]
	};
}
