package unnamed;

/**
 * Spreads non-zero values into zero cells and erodes non-zero cells that border zero, looking at
 * diagonal neighbours.
 */
public final class CellularLayer extends RandomSource {
	public CellularLayer(final long seed, final RandomSource parentlayer) {
		super(seed);
		delegate = parentlayer;
	}

	@Override
	public final int[] expandQuad(final int southWestX, final int northWestZ, final int x, final int z) {
		// The parent area is one cell larger on every side, so 4x4 output needs a 6x6 parent
		// array.
		final int northWestX = southWestX - 1;
		final int southWestZ = northWestZ - 1;
		final int pWidth = x + 2;
		final int pLength = z + 2;
		final int[] is = delegate.expandQuad(northWestX, southWestZ, pWidth, pLength);
		final int[] outQuad = IntArrayPool.borrowArray(x * z);

		// For every x and z in the "block"
		for (int tempZ = 0; tempZ < z; tempZ++) {
			for (int tempX = 0; tempX < x; tempX++) {
				// Section of input variable north west north east south west south east centre
				final int inputNW = is[tempX + tempZ * pWidth];
				final int inputNE = is[tempX + 2 + tempZ * pWidth];
				final int inputSW = is[tempX + (tempZ + 2) * pWidth];
				final int inputSE = is[tempX + 2 + (tempZ + 2) * pWidth];
				final int inputCentre = is[tempX + 1 + (tempZ + 1) * pWidth];

				// Seeding from world coordinates makes each cell's result independent of the
				// requested area.
				mix(tempX + southWestX, tempZ + northWestZ);

				if (inputCentre == 0 && (inputNW != 0 || inputNE != 0 || inputSW != 0 || inputSE != 0)) {
					int randInt = 1;
					int output = 1;

					// Each non-zero diagonal is kept with chance 1/k, where k is its rank among
					// non-zero diagonals. This makes the pick uniform, and the first non-zero
					// diagonal is always taken.
					if (inputNW != 0) {
						randInt++;
						if (nextInt(1) == 0) {
							output = inputNW;
						}
					}
					if (inputNE != 0 && nextInt(randInt++) == 0) {
						output = inputNE;
					}
					if (inputSW != 0 && nextInt(randInt++) == 0) {
						output = inputSW;
					}
					if (inputSE != 0 && nextInt(randInt) == 0) {
						output = inputSE;
					}

					// If random int from 0 to 2 equals 0
					if (nextInt(3) == 0) {
						outQuad[tempX + tempZ * x] = output;
					}
					// If output is 4
					else if (output == 4) {
						outQuad[tempX + tempZ * x] = 4;
					} else {
						outQuad[tempX + tempZ * x] = 0;
					}
				}
				// If input is superior to 0 and one of the outer input variables is 0
				else if (inputCentre > 0 && (inputNW == 0 || inputNE == 0 || inputSW == 0 || inputSE == 0)) {
					// If random int from 0 to 4 equals 0
					if (nextInt(5) == 0) {
						if (inputCentre == 4) {
							outQuad[tempX + tempZ * x] = 4;
						} else {
							outQuad[tempX + tempZ * x] = 0;
						}
					} else {
						outQuad[tempX + tempZ * x] = inputCentre;
					}
				} else {
					outQuad[tempX + tempZ * x] = inputCentre;
				}
			}
		}

		return outQuad;
	}
}
