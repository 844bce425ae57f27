/*
 * Simulates an explosion in two calls made in order: explode() works out which blocks are hit and
 * pushes and damages nearby entities, then finishExplosion() plays the sound and particles and
 * changes the world. Shared state links them: explode() fills affectedBlocks and playerKnockback,
 * and finishExplosion() reads affectedBlocks. Block reach comes from rays cast out of the center
 * that lose strength with distance and block resistance. Entity effects use a radius that
 * explode() doubles and then restores, so finishExplosion() sees the original value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class Explosion
{
    private Random random;
    private World world;
    /**
     * Defaults to false. When set, finishExplosion() may place fire on cleared positions.
     */
    public boolean damagesTerrain;
    private Entity exploder;
    private double centerX;
    private double centerY;
    private double centerZ;
    /**
     * Set to true by the constructor. When set, finishExplosion() removes the affected blocks and
     * picks the larger particle.
     */
    public boolean causesFire;
    /**
     * Positions found by explode(). A HashSet removes duplicates before they are copied in.
     */
    public List affectedBlocks;
    /**
     * Maps each player hit to the knockback vector before armor reduces it.
     */
    public Map playerKnockback;
    private float radius;
    private int radiusSteps;
    private ExplosionDamage damageSource;
    private BiomeLayer2 explosionSound;
    private ExplosionHandler handler;

    /**
     * The grid shell has 16^3 - 14^3 = 1352 cells, so 1352 rays are cast. Every shell cell has a
     * coordinate of -1 or 1, so a direction's length is at least 1 and never zero.
     */
    public final void explode()
    {
        float originalRadius = this.radius;
        HashSet set = new HashSet();
        
        for (int x = 0; x < 16; x++)
        {
        	for (int y = 0; y < 16; y++)
        	{
        		for (int z = 0; z < 16; z++)
        		{
        			// rays are only cast from the outer shell of the 16x16x16 grid
        			if (x == 0 || x == 15 || y == 0 || y == 15 || z == 0 || z == 15)
        			{
        				// Maps 0..15 onto -1..1: x=0 gives -1 and x=15 gives 1.
        				double diffX = (double)((float)x / ((float)16 - 1.0F) * 2.0F - 1.0F);
        				double diffY = (double)((float)y / ((float)16 - 1.0F) * 2.0F - 1.0F);
        				double diffZ = (double)((float)z / ((float)16 - 1.0F) * 2.0F - 1.0F);
        				double divisor = Math.sqrt(diffX * diffX + diffY * diffY + diffZ * diffZ);
        				diffX /= divisor;
        				diffY /= divisor;
        				diffZ /= divisor;
        				// Each ray starts with a random strength from 0.7 to 1.3 times the radius.
        				// For radius 4 that is 2.8 to 5.2.
        				float rayStrength = this.radius * (0.7F + this.world.rand.nextFloat() * 0.6F);
        				double startX = this.centerX;
        				double startY = this.centerY;
        				double startZ = this.centerZ;
        				// Each step moves 0.3 blocks and costs 0.225. Through air, a ray of
        				// strength 5.2 takes 24 steps and reaches about 7 blocks.
        				for (; rayStrength > 0.0F; rayStrength -= 0.22500001F)
        				{
        					int blockX = MathHelper.floorToInt(startX);
        					int blockY = MathHelper.floorToInt(startY);
        					int blockZ = MathHelper.floorToInt(startZ);
        					Block block = this.world.getBlockState(blockX, blockY, blockZ);
        					if (block.mapColor != Block2.AIR)
        					{
        						// An exploder entity may override the block's own resistance.
        						float incine = (this.exploder != null ? this.exploder.getExplosionResistance(this, this.world, blockX, blockY, blockZ, block) : block.getExplosionResistance(this.exploder));
        						rayStrength -= (incine + 0.3F) * 0.3F;
        					}
        					if (rayStrength > 0.0F && (this.exploder == null || this.exploder.canExplosionDestroyBlock(this, this.world, blockX, blockY, blockZ, block, rayStrength)))
        					{
        						set.add(new BlockPos4(blockX, blockY, blockZ));
        					}
        					startX += diffX * 0.30000001192092896;
        					startY += diffY * 0.30000001192092896;
        					startZ += diffZ * 0.30000001192092896;
        				}
        			}
        		}
        	}
        }
        
        this.affectedBlocks.addAll(set);
        // Entity effects use twice the radius. It is restored at the end of the method.
        this.radius *= 2.0F;
        int minX = MathHelper.floorToInt(this.centerX - this.radius - 1.0);
        int maxX = MathHelper.floorToInt(this.centerX + this.radius + 1.0);
        int minY = MathHelper.floorToInt(this.centerY - this.radius - 1.0);
        int maxY = MathHelper.floorToInt(this.centerY + this.radius + 1.0);
        int minZ = MathHelper.floorToInt(this.centerZ - (double) this.radius - 1.0D);
        int maxZ = MathHelper.floorToInt(this.centerZ + (double) this.radius + 1.0D);
        List entities = this.world.getEntitiesWithinBox(this.exploder, BoundingBox.create((double) minX, (double) minY, (double) minZ, (double) maxX, (double) maxY, (double) maxZ));
        Vec3 bottomBox = Vec3.of(this.centerX, this.centerY, this.centerZ);

        for (int i = 0; i < entities.size(); ++i)
        {
            Entity entity = (Entity)entities.get(i);
            // A ratio above 1 means the entity is out of range, even though it is inside the box.
            double entityExplosionRatio = entity.getDistanceTo(this.centerX, this.centerY, this.centerZ) / this.radius;

            if (entityExplosionRatio <= 1.0D)
            {
                double distX = entity.posX - this.centerX;
                // Measured to eye height, so the push direction points from the center toward the
                // eyes.
                double distY = entity.posY + (double) entity.getEyeHeight() - this.centerY;
                double distZ = entity.posZ - this.centerZ;
                double distSqrt = (double)MathHelper.sqrtToFloat(distX * distX + distY * distY + distZ * distZ);

                // An entity sitting exactly on the center would cause a division by zero, so it is
                // skipped.
                if (distSqrt != 0.0D)
                {
                    distX /= distSqrt;
                    distY /= distSqrt;
                    distZ /= distSqrt;
                    double occlusion = (double) this.world.getOcclusionFraction(bottomBox, entity.boundingBox);
                    double exposureTime = (1.0D - entityExplosionRatio) * occlusion;
                    // Damage is (e*e+e)/2*8*(doubled radius)+1, truncated. For radius 4 (doubled
                    // to 8), a distance of 4 gives a ratio of 0.5. With occlusion 1, e is 0.5 and
                    // the damage is 0.375*64+1 = 25.
                    entity.attackEntityFrom(DamageSource.fromExplosion(this), (int)((exposureTime * exposureTime + exposureTime) / 2.0D * 8.0D * (double)this.radius + 1.0D));
                    double unarmoredDamage = exposureTime;
                    // Only the motion uses the armor-reduced value. The player map keeps the raw
                    // value saved above.
                    exposureTime = TieredArmor.reduceDamageDouble(entity, exposureTime);
                    entity.motionX += distX * exposureTime;
                    entity.motionY += distY * exposureTime;
                    entity.motionZ += distZ * exposureTime;

                    if (entity instanceof AbstractPlayer)
                    {
                        this.playerKnockback.put(entity, Vec3.of(distX * unarmoredDamage, distY * unarmoredDamage, distZ * unarmoredDamage));
                    }
                }
            }
        }
        
        // Restoring the radius matters because finishExplosion() uses it for particle speed and
        // drop chance.
        this.radius = originalRadius;
    }

    /**
     * For primed TNT this is whoever placed it, for a living exploder it is the exploder itself,
     * and otherwise it is null.
     */
    public final LivingEntity getExploder()
    {
        return this.exploder == null ? null : (this.exploder instanceof PrimedTnt ? ((PrimedTnt)this.exploder).placedBy : (this.exploder instanceof LivingEntity ? (LivingEntity)this.exploder : null));
    }

    public final void finishExplosion(boolean updateTileEntities)
    {
        // Volume 4. The pitch is (1 + (a-b)*0.2)*0.7, so it falls between 0.56 and 0.84.
        this.world.playSound(this.centerX, this.centerY, this.centerZ, ModeStrings.strings[905], 4.0F, (1.0F + (this.world.rand.nextFloat() - this.world.rand.nextFloat()) * 0.2F) * 0.7F);

        // The larger particle needs both a radius of at least 2 and causesFire.
        if (this.radius >= 2.0F && this.causesFire)
        {
            this.world.spawnParticle(ModeStrings.strings[906], this.centerX, this.centerY, this.centerZ, 1.0D, 0.0D, 0.0D);
        }
        else
        {
            this.world.spawnParticle(CommonStrings.literals[620], this.centerX, this.centerY, this.centerZ, 1.0D, 0.0D, 0.0D);
        }

        Iterator iter;

        if (this.causesFire)
        {

            iter = this.affectedBlocks.iterator();

            while (iter.hasNext())
            {
                BlockPos4 pos = (BlockPos4)iter.next();
                int x = pos.posX;
                int y = pos.posY;
                int z = pos.posZ;
                Block block = this.world.getBlockState(x, y, z);

                // The flag only controls the per-block particles. The block changes below happen
                // either way.
                if (updateTileEntities)
                {
                    double particleX = (double)((float)x + this.world.rand.nextFloat());
                    double particleY = (double)((float)y + this.world.rand.nextFloat());
                    double particleZ = (double)((float)z + this.world.rand.nextFloat());
                    double dirX = particleX - this.centerX;
                    double dirY = particleY - this.centerY;
                    double dirZ = particleZ - this.centerZ;
                    double distance = (double)MathHelper.sqrtToFloat(dirX * dirX + dirY * dirY + dirZ * dirZ);
                    dirX /= distance;
                    dirY /= distance;
                    dirZ /= distance;
                    // Closer points get faster particles. At a distance equal to the radius, the
                    // speed is 0.5/1.1 ≈ 0.45 before the random factor of 0.3 to 1.3.
                    double speed = 0.5D / (distance / (double)this.radius + 0.1D);
                    speed *= (double)(this.world.rand.nextFloat() * this.world.rand.nextFloat() + 0.3F);
                    dirX *= speed;
                    dirY *= speed;
                    dirZ *= speed;
                    // Spawned halfway between the random point and the center.
                    this.world.spawnParticle(CommonStrings.literals[142], (particleX + this.centerX * 1.0D) / 2.0D, (particleY + this.centerY * 1.0D) / 2.0D, (particleZ + this.centerZ * 1.0D) / 2.0D, dirX, dirY, dirZ);
                    this.world.spawnParticle(LocalizedStrings.strings[444], particleX, particleY, particleZ, dirX, dirY, dirZ);
                }

                if (block.mapColor != Block2.AIR)
                {
                    if (block.isCollidable())
                    {
                        // Drop chance is the reciprocal of the radius, for example 0.25 at radius
                        // 4.
                        block.dropWithChance(this.world, x, y, z, this.world.getBlockMetadata(x, y, z), 1.0F / this.radius, 0);
                    }

                    this.world.setBlock(x, y, z, Blocks.air, 0, 3);
                    // The block is set to air first, then the block object saved above gets the
                    // harvest callback.
                    block.harvestBlock(this.world, x, y, z, this);
                }
            }
        }

        // This runs after the clearing loop, so cleared positions are already air and can take
        // fire.
        if (this.damagesTerrain)
        {
            iter = this.affectedBlocks.iterator();

            while (iter.hasNext())
            {
                BlockPos4 pos = (BlockPos4)iter.next();
                int x = pos.posX;
                int y = pos.posY;
                int z = pos.posZ;
                Block block = this.world.getBlockState(x, y, z);
                Block blockBelow = this.world.getBlockState(x, y - 1, z);

                // Needs air with an opaque block below it, plus a one-in-three chance from this
                // explosion's own Random.
                if (block.mapColor == Block2.AIR && blockBelow.opaqueCube && this.random.nextInt(3) == 0)
                {
                    this.world.setBlock(x, y, z, Blocks.fire);
                }
            }
        }
    }

    /**
     * Fields not assigned here keep Java defaults, so damagesTerrain starts false.
     */
    public Explosion(World world, Entity exploder, double x, double y, double z, float radius)
    {
        this.random = new Random();
        this.affectedBlocks = new ArrayList();
        this.playerKnockback = new HashMap();
        this.causesFire = true;
        this.world = world;
        this.exploder = exploder;
        this.radius = radius;
        this.centerX = x;
        this.centerY = y;
        this.centerZ = z;
    }
}
