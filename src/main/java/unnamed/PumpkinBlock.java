/*
 * A horizontally facing block with lit and unlit variants. It stores its facing from the placer's
 * yaw as metadata 0..3 and uses that metadata to pick the side that shows the face icon. When
 * placed, it checks the blocks beneath it: two stacked key blocks, or a support-block column with
 * arms along X or Z, are cleared and replaced by a spawned mob, with particles.
 */
package unnamed;

public final class PumpkinBlock extends HorizontalFacingBlock {
	private FixedSizeSpec ticker;

	@Override
	public final void onBlockPlacedBy(World world, int x, int y, int z, LivingEntity placer, ItemStack2 stack) {
		// Facing from yaw, kept to 0..3: yaw 90 gives 90*4/360 + 2.5 = 3.5, floor 3; yaw 360 gives
		// 6.5, floor 6, &3 gives 2.
		world.setBlockMetadataWithFlags(x, y, z, MathHelper.floorToInt((double)(placer.rotationYaw * 4.0F / 360.0F) + 2.5D) & 3, 2);
	}

	/**
	 * True only when the block here has a solid map color and the block directly below is solid.
	 */
	@Override
	public final boolean isSolidMapColor(World world, int x, int y, int z) {
		Block2 material;
		return (material = world.getBlockState(x, y, z).mapColor).solid && World.isSolidAt(world, x, y - 1, z) ? true : false;
	}

	/**
	 * Marks the block as a container, keeps lit for icon registration, and sets parent to the null
	 * opcode.
	 */
	public PumpkinBlock(boolean lit) {
		super(Block2.defaultMaterial);
		boolean flag = true;
		PumpkinBlock self = this;
		this.isBlockContainer = flag;
		this.lit = lit;
		Opcode sound = Opcode.nullOpcode;
		PumpkinBlock sameBlock = this;
		this.parent = sound;
	}

	@Override
	public final FloatStatsProvider getIcon(int side, int meta) {
		// Sides 0 and 1 use topIcon, and the face icon goes on the one side matching the meta
		// (2→2, 3→5, 0→3, 1→4). For example, meta 3 shows it on side 5 and innerIcon on side 2; a
		// meta outside 0..3 gives innerIcon on all four horizontal sides.
		return side == 1 ? this.topIcon : (side == 0 ? this.topIcon : (meta == 2 && side == 2 ? this.bottomIcon : (meta == 3 && side == 5 ? this.bottomIcon : (meta == 0 && side == 3 ? this.bottomIcon : (meta == 1 && side == 4 ? this.bottomIcon : this.innerIcon)))));
	}

	@Override
	public final void registerBlockIcons(LayerResolver register) {
		// Only the face icon's name depends on lit; the top and inner names add fixed suffixes to
		// statusText.
		this.bottomIcon = register.resolveByName(this.statusText() + CommandMessages.stringTable[552] + (this.lit ? ConstantKeys.stringTable[113] : ApiStrings.strings[521]));
		this.topIcon = register.resolveByName(this.statusText() + CommonStrings.literals[897]);
		this.innerIcon = register.resolveByName(this.statusText() + ApiStrings.strings[750]);
	}

	@Override
	public final void onPlace(World world, int x, int y, int z) {
		super.onPlace(world, x, y, z);
		// Two key blocks stacked below: the column turns into a WanderingMob
		if(world.getBlockState(x, y - 1, z) == Blocks.keyBlock && world.getBlockState(x, y - 2, z) == Blocks.keyBlock) {
			// Block removal and the spawn run only when not on the client, while the particle loop
			// below runs on both sides.
			if(!world.isClientSide) {
				world.setBlockWithFlags(x, y, z, Blocks.air, 0, 2);
				world.setBlockWithFlags(x, y - 1, z, Blocks.air, 0, 2);
				world.setBlockWithFlags(x, y - 2, z, Blocks.air, 0, 2);
				// The mob is centred on the column at x+0.5, z+0.5 and set 1.95 below the placed
				// block.
				WanderingMob mob;
				(mob = new WanderingMob(world)).setPositionAndRotation((double)x + 0.5D, (double)y - 1.95D, (double)z + 0.5D, 0.0F, 0.0F);
				world.addEntity(mob);
				world.notifyBlockChanged(x, y, z, Blocks.air);
				world.notifyBlockChanged(x, y - 1, z, Blocks.air);
				world.notifyBlockChanged(x, y - 2, z, Blocks.air);
			}

			for(int i = 0; i < 120; ++i) {
				world.spawnParticle(MessageTable.messages[960], (double)x + world.rand.nextDouble(), (double)(y - 2) + world.rand.nextDouble() * 2.5D, (double)z + world.rand.nextDouble(), 0.0D, 0.0D, 0.0D);
			}
			// Returning here stops the support-block pattern from being checked once the key
			// pattern has matched.
			return;
		}

		// Support blocks in a T shape below: the structure turns into a WanderingMobEntity
		if(world.getBlockState(x, y - 1, z) == Blocks.supportBlock && world.getBlockState(x, y - 2, z) == Blocks.supportBlock) {
			// Arms must sit on both sides of the middle block at y-1. When both axes match, alongX
			// wins, so only the X arms are cleared.
			boolean alongX = world.getBlockState(x - 1, y - 1, z) == Blocks.supportBlock && world.getBlockState(x + 1, y - 1, z) == Blocks.supportBlock;
			boolean alongZ = world.getBlockState(x, y - 1, z - 1) == Blocks.supportBlock && world.getBlockState(x, y - 1, z + 1) == Blocks.supportBlock;
			if(alongX || alongZ) {
				world.setBlockWithFlags(x, y, z, Blocks.air, 0, 2);
				world.setBlockWithFlags(x, y - 1, z, Blocks.air, 0, 2);
				world.setBlockWithFlags(x, y - 2, z, Blocks.air, 0, 2);
				if(alongX) {
					world.setBlockWithFlags(x - 1, y - 1, z, Blocks.air, 0, 2);
					world.setBlockWithFlags(x + 1, y - 1, z, Blocks.air, 0, 2);
				} else {
					world.setBlockWithFlags(x, y - 1, z - 1, Blocks.air, 0, 2);
					world.setBlockWithFlags(x, y - 1, z + 1, Blocks.air, 0, 2);
				}

				WanderingMobEntity mobEntity;
				(mobEntity = new WanderingMobEntity(world)).setExtraFlag(true);
				mobEntity.setPositionAndRotation((double)x + 0.5D, (double)y - 1.95D, (double)z + 0.5D, 0.0F, 0.0F);
				world.addEntity(mobEntity);

				for(int i = 0; i < 120; ++i) {
					world.spawnParticle(StringTable2.strings[366], (double)x + world.rand.nextDouble(), (double)(y - 2) + world.rand.nextDouble() * 3.9D, (double)z + world.rand.nextDouble(), 0.0D, 0.0D, 0.0D);
				}

				world.notifyBlockChanged(x, y, z, Blocks.air);
				world.notifyBlockChanged(x, y - 1, z, Blocks.air);
				world.notifyBlockChanged(x, y - 2, z, Blocks.air);
				if(alongX) {
					world.notifyBlockChanged(x - 1, y - 1, z, Blocks.air);
					world.notifyBlockChanged(x + 1, y - 1, z, Blocks.air);
					// Returning skips notifying the Z arms, which stay in place in the X case.
					return;
				}

				world.notifyBlockChanged(x, y - 1, z - 1, Blocks.air);
				world.notifyBlockChanged(x, y - 1, z + 1, Blocks.air);
			}
		}
	}

	private FloatStatsProvider topIcon;
	private FloatStatsProvider innerIcon;
	private ArmoredBodyModel age;
	private JukeboxBlockEntity box;
	private boolean lit;
	private FloatStatsProvider bottomIcon;
	private ActionSwitchMap particles;
}
