/*
 * Decides by chance whether a feature starts at a chunk, with the chance optionally read from a
 * settings map.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class RandomSpawnRule extends FeatureGenerator2
{
	private PathPoint2 point;
	private SpawnGroupState spawnGroup;
	private double chance = 0.004;
	private LayerVisitor settings;

	@Override
	public final boolean canGenerateAt(int x, int z)
	{
		// Both random tests must pass. The second compares a draw in 0..79 with the larger
		// absolute coordinate, so at x=0,z=0 it never passes, at x=3,z=-40 it passes 40 times in
		// 80, and from 80 outward it always passes.
		if (random.nextDouble() < chance && random.nextInt(80) < Math.max(Math.abs(x), Math.abs(z)))
		{
			return true;
		}

		return false;
	}

	@Override
	public final FeatureStart createChunk(int i, int j)
	{
		return new FeatureStart(world, random, i, j);
	}

	@Override
	public final String getFeatureName()
	{
		return StringPool.strings[350];
	}

	public RandomSpawnRule()
	{
	}

	public RandomSpawnRule(Map map)
	{
		// Only the entry whose key matches the chance key is used, and the current chance is
		// passed as the parse fallback.
		for (Map.Entry entry : (Set<Map.Entry>) map.entrySet())
		{
			if (entry.getKey().equals(StringPool.strings[993]))
			{
				chance = MathHelper.parseDoubleOr((String) entry.getValue(),
						chance);
			}
		}
	}
}
