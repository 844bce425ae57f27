/*
 * Chooses between two block states at random on each generate call, writing the pick into the
 * inherited selectedState.
 */
package unnamed;

import java.util.Random;

public final class ChanceStateSelector extends Generator {

	private GenerationState state;
	
	public ChanceStateSelector() {
		
	}

	public ChanceStateSelector(Object source) {
		this();
	}

	@Override
	public final void generate(Random rand, boolean async) {
		// selectedState is inherited from Generator
		if (rand.nextFloat() < 0.4f) {
			// Taken when nextFloat, uniform in [0,1), falls below 0.4: about 40 calls in 100.
			selectedState = Blocks.rareState;
		} else {
			selectedState = Blocks.commonState;
		}
	}

}
