/*
 * Block that outputs 15 while an entity matching its sensitivity mode, and not marked dead, is
 * inside its collision box, and 0 otherwise. The mode is fixed at construction.
 */
package unnamed;

import java.util.List;

/**
 * Block whose output depends on which entities are inside its bounds
 */

public final class ModeButton extends AbstractSupportedBlock
{

	private StateHolder mapSettings;
	
	/// Which entities it reacts to
	private PlateSensitivity mode;

    private LegacyPingHandler resultHolder;

	public ModeButton(String name, Block2 material, PlateSensitivity mode)
	{
        super(name, material);

		this.mode = mode;
	}

    @Override
	final public int getConnectionValue(int side)
	{
		// Side 1 yields 15 and every other side yields 0.
		return side == 1? 15 : 0;
	}

    @Override
	final public int getSupportMeta(int meta)
	{
		// Any positive meta maps to 1; zero or negative maps to 0.
		return meta > 0? 1 : 0;
	}

    @Override
	final public int getGrowthLevel(World accesor, int x, int y, int z)
	{
		// If mode matches none of the three cases below, entities stays null and the result is 0.
		List entities = null;

		if (mode == PlateSensitivity.everything)
		{
			entities = accesor.getEntitiesInBox((Entity)null, getCollisionBox(x, y, z), null);
		}
		if (mode == PlateSensitivity.mobs)
		{
			entities = accesor.getEntitiesOfClass(LivingEntity.class, getCollisionBox(x, y, z), (EntityFilter)null);
		}
		if (mode == PlateSensitivity.players)
		{
			entities = accesor.getEntitiesOfClass(AbstractPlayer.class, getCollisionBox(x, y, z), (EntityFilter)null);
		}

		if (entities != null && !entities.isEmpty())
		{
			// A box holding only dead entities still yields 0.
			for (Entity entity : (List<Entity>)entities)
			{
				if (!entity.dead)
				{
					return 15;
				}
			}
		}

		return 0;
	}

}
