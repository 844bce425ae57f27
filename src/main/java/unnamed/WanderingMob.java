/*
 * Mob with 4 health that registers four AI tasks and a nearest-target goal on CreatureEntity, and
 * that throws snowballs at a target through setSpeed. On each living update it takes damage when
 * wet or on warm ground and lays snow layers on cold air blocks around its feet. When it drops
 * loot, it drops 0 to 15 snowballs.
 */
package unnamed;

public class WanderingMob extends GolemEntity implements SpeedListener
{
	private ImageListener navigator;
	private MoveController moveControl;

	@Override
	public final void registerAttributes()
	{
		super.registerAttributes();
		getAttribute(AttributeRegistry.maxHealth).setBaseValue(4.0D);
		getAttribute(AttributeRegistry.movementSpeed).setBaseValue(0.2F);
	}

	@Override
	public final boolean isAIEnabled()
	{
		return true;
	}

	@Override
	public final Actor getDropItem()
	{
		return SymbolRegistry.snowball;
	}

	public WanderingMob(World world)
	{
		super(world);
		setSize(0.4F, 1.8F);

		WanderingMob mob = this;
		PathNavigator navigator = pathNavigator;
		boolean allowSwim = true;

		PathNavigator navigatorAlias = navigator;
		// Lets the path navigator plan routes through water.
		navigator.allowSwim = allowSwim;

		tasks.addTask(1, 
				new TimedEffect(this, 1.25D, 20, 10.0F));
		tasks.addTask(2, 
				new SpawnAttempt(this, 1.0D));

		tasks.addTask(3, 
				new ActionTask(this, AbstractPlayer.class, 6.0F));
		tasks.addTask(4, new SparkParticle(this));
		targetTasks.addTask(1, 
				new NearestTargetGoal(this, CreatureEntity.class, 0, true, false, 
				WorldAccess.entityFilter));
	}

	@Override
	public final void onLivingUpdate()
	{
		super.onLivingUpdate();

		int x = MathHelper.floor(posX);
		int y = MathHelper.floor(posY);
		int z = MathHelper.floor(posZ);

		// Wetness costs one point of drowning damage on every update.
		if(isWet())
			attackEntityFrom(DamageSource.drown, 1.0F);
	
		// A noise term above 1.0 at the mob's position deals fire damage.
		if(world.getBiome(x, z).getNoiseTerm(x, y, z) > 1.0F)
			attackEntityFrom(DamageSource.onFire, 1.0F);

		// Place a layer block on free, cold spots around the four corners of the feet
		for(int i = 0; i < 4; i++)
		{
			// For i from 0 to 3, (i % 2 << 1) - 1 and (i / 2 % 2 << 1) - 1 each give -1 or 1, so
			// the four samples sit 0.25 out at each corner: (-,-), (+,-), (-,+), (+,+).
			int nx = MathHelper.floor(posX + ((i % 2 << 1) - 1) * 0.25F);
			int ny = MathHelper.floor(posY);
			int nz = MathHelper.floor(posZ + ((i / 2 % 2 << 1) - 1) * 0.25F);

			Block block = world.getBlock(nx, ny, nz);

			// Snow goes only on air where the noise term is below 0.8, and only if the snow layer
			// accepts that spot.
			if((block.blockMaterial == Block2.air) 
					&& (world.getBiome(nx, nz).getNoiseTerm(nx, ny, nz) < 0.8F))
			{
				boolean canPlace = Blocks.snowLayer
						.canPlaceBlockAt(world, nx, ny, nz);
				if (canPlace)
					world.setBlock(nx, ny, nz, 
							Blocks.snowLayer);
			}
		}
	}

	@Override
	public final void dropLoot(boolean flag, int i)
	{
		// nextInt(16) gives 0 to 15 drops of one snowball each.
		int j = rand.nextInt(16);

		for(int k = 0; k < j; k++)
		{
			Actor itemstack = SymbolRegistry.snowball;
			int count = 1;

			Actor wf = itemstack;
			WanderingMob wm = this;
			dropItemWithOffset(wf, 1, 0.0F);
		}
	}

	@Override
	public final void setSpeed(LivingEntity target, float f)
	{
		ThrownSnowball pathentity = new ThrownSnowball(world, this);

		double d = target.posX - posX;
		// The vertical aim is the target's eye height less 1.1, measured from the snowball's
		// starting height.
		double d1 = target.posY + target.getEyeHeight() - 1.100000023841858D - pathentity.posY;
		double d2 = target.posZ - posZ;
		// A fifth of the horizontal distance is added to the vertical aim so the throw arcs over
		// range: a target 10 blocks away raises the aim by 2.
		float f1 = MathHelper.sqrt(d * d + d2 * d2) * 0.2F;

		pathentity.setThrowableHeading(d, d1 + f1, d2, 1.6F, 12.0F);

		String s = StringPool.values[20];
		WanderingMob wm = this;
		// The pitch is 1 divided by a value in [0.8, 1.2), which gives roughly 0.83 to 1.25.
		playSound(s, 1.0F, 1.0F / (rand.nextFloat() * 0.4F + 0.8F));

		world.spawnEntity(pathentity);
	}
}
