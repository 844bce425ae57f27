package unnamed;

import java.util.Random;

/**
 * Picks the block a structure piece places next (ChanceStateSelector): generate chooses, and
 * selectedState holds the choice.
 */
public abstract class Generator {

	public Block selectedState;

	public abstract void generate(Random rand, boolean async);
}
