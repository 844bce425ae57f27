/*
 * Implements an item whose stack damage is an entity id into EntityRegistry.idToEntry. That entry
 * supplies the stack's variant list, both color passes and the entity part of the name. On the
 * server, using the item on a block face or on a ray-traced SnowLayer block spawns the mob through
 * spawnMobAt. It then copies the stack's display name to the mob and takes one item unless the
 * player is in creative mode. Rendering uses two passes: pass 0 shows the base icon and higher
 * passes show iconTop.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class SpawnEggItem extends Actor {

	private FloatStatsProvider iconTop;
	private ByteMessage iconSide;
	private ConnectionOverlay dropTable;
	private SpreadRule spreadRule;

	@Override
	public final void addVariants(Actor item, Opcode tab, List entries) {
		Iterator iterator = EntityRegistry.idToEntry.values().iterator();

		while(iterator.hasNext()) {
			GridPosition entry = (GridPosition) iterator.next();
			// Each registry entry gives a count-1 stack whose damage is the entry's blockX, and
			// getColor and spawnMobAt later look up stack.damage as the key.
			entries.add(new ItemStack2(item, 1, entry.blockX));
		}

	}

	@Override
	public final boolean onUseOnBlock(ItemStack2 stack, AbstractPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		// The client reports success without spawning; only the server creates the entity.
		if(world.isClientSide) {
			return true;
		} else {
			// This is read before the coordinates shift, so it is the clicked block, not the spawn
			// cell.
			Block block = world.getBlockState(x, y, z);
			// The side index selects the FaceOffsets entries that step into the neighbouring cell
			// on the clicked face.
			x += FaceOffsets.xOffsets[side];
			y += FaceOffsets.yOffsets[side];
			z += FaceOffsets.zOffsets[side];
			double yOffset = 0.0D;
			// Clicking the top face (side 1) of a block whose getTickRate is 11 raises the spawn
			// by half a block, so y=64 spawns at 64.5.
			if(side == 1 && block.getTickRate() == 11) {
				yOffset = 0.5D;
			}

			Entity entity;
			// X and Z are centred in the cell, so x=10 spawns at 10.5.
			if((entity = spawnMobAt(world, stack.damage, (double) x + 0.5D, (double) y + yOffset, (double) z + 0.5D)) != null) {
				if(entity instanceof LivingEntity && stack.hasDisplayName()) {
					((CreatureEntity) entity).setCustomName(stack.getDisplayName());
				}

				// One item is consumed only when an entity was actually spawned.
				if(!player.abilities.creativeMode) {
					--stack.count;
				}
			}

			// This returns true whether or not a mob appeared.
			return true;
		}
	}

	@Override
	public final String getDisplayName(ItemStack2 stack) {
		String name = (LocalizedStrings.strings[29] + LanguageLoader.translate(this.getQualifiedName() + LocalizedStrings.strings[585])).trim();
		String entityName;
		// The translated entity name is appended only for ids the registry can name; otherwise the
		// base name stands alone.
		if((entityName = EntityRegistry.getEntityName(stack.damage)) != null) {
			name = name + LocalizedStrings.strings[123] + LanguageLoader.translate(ApiStrings.strings[437] + entityName + LocalizedStrings.strings[585]);
		}

		return name;
	}

	@Override
	public final void registerIcons(LayerResolver register) {
		super.registerIcons(register);
		// The overlay icon is registered under the texture name plus a suffix, and getIconForPass
		// returns it for every pass above 0.
		this.iconTop = register.registerIcon(this.getTextureName() + ApiStrings.strings[29]);
	}

	@Override
	public final FloatStatsProvider getIconForPass(int meta, int pass) {
		return pass > 0? this.iconTop : super.getIconForPass(meta, pass);
	}

	@Override
	public final int getColor(ItemStack2 stack, int pass) {
		GridPosition entry;
		// Pass 0 takes entry.blockY and any other pass takes entry.blockZ. Ids missing from the
		// registry give 16777215 (0xFFFFFF).
		return (entry = (GridPosition) EntityRegistry.idToEntry.get(stack.damage)) != null?(pass == 0?entry.blockY:entry.blockZ):16777215;
	}

	public static Entity spawnMobAt(World world, int entityId, double x, double y, double z) {
		// Unknown ids return null before anything is created.
		if(!EntityRegistry.idToEntry.containsKey(entityId)) {
			return null;
		} else {
			Entity entity = null;

			// The loop body runs exactly once, with attempt 0.
			for(int attempt = 0; attempt <= 0; ++attempt) {
				// A non-living entity is created and returned, but it is neither positioned nor
				// added to the world.
				if((entity = EntityRegistry.createEntityById(entityId, world)) != null && entity instanceof LivingEntity) {
					CreatureEntity creature = (CreatureEntity) entity;
					// Yaw is random in [0, 360), wrapped by MathHelper, and pitch is 0.
					entity.setPositionAndRotation(x, y, z, MathHelper.wrapDegreesFloat(world.rand.nextFloat() * 360.0F), 0.0F);
					// The previous and head yaw are aligned with the new body yaw.
					creature.prevRotationYaw = creature.rotationYaw;
					creature.rotationYawHead = creature.rotationYaw;
					creature.onInitialSpawn((EventListener) null);
					world.addEntity(entity);
					creature.playAmbientSound();
				}
			}

			return entity;
		}
	}

	@Override
	public final boolean isHidden() {
		return true;
	}

	@Override
	public final ItemStack2 normalize(ItemStack2 stack, World world, AbstractPlayer player) {
		if(world.isClientSide) {
			return stack;
		} else {
			RegionEntry hit;
			// A miss returns the stack unchanged.
			if((hit = rayTraceFromPlayer(world, player, true)) == null) {
				return stack;
			} else {
				if(hit.kind == HitType.BLOCK) {
					int x = hit.x;
					int y = hit.y;
					// Z comes from the hit's width field.
					int z = hit.width;
					if(!world.canInteract(player, x, y, z)) {
						return stack;
					}

					if(!player.canAcceptItem(stack)) {
						return stack;
					}

					// Only a SnowLayer at the hit position spawns a mob, at the block's integer
					// coordinates without the +0.5 centring.
					if(world.getBlockState(x, y, z) instanceof SnowLayer) {
						Entity entity;
						if((entity = spawnMobAt(world, stack.damage, (double) x, (double) y, (double) z)) != null) {
							if(entity instanceof LivingEntity && stack.hasDisplayName()) {
								((CreatureEntity) entity).setCustomName(stack.getDisplayName());
							}

							if(!player.abilities.creativeMode) {
								--stack.count;
							}
						}
					}
				}

				return stack;
			}
		}
	}

	public SpawnEggItem() {
		// Subtypes are enabled because damage selects the entity.
		super.hasSubtypes = true;
		Opcode opcode = Opcode.arrayOpcode;
		this.behavior = opcode;
	}
}
