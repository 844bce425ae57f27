package unnamed;

import java.nio.ByteBuffer;

/**
 * A frame that carries data (ItemHolder for binary, ValidatedStateScreen for text): a data frame
 * puts no limit of its own on its payload, so render() finds nothing wrong; subclasses add their
 * own checks.
 */
public abstract class AbstractTask extends AbstractBufferedState {

	public AbstractTask(BoundsSource state) {
		super(state);
	}

	@Override
	public void render() throws ErrorCodeException3 {
	}

	/** The payload, the same as getBuffer(). */
	public final ByteBuffer getState() {
		return this.getBuffer();
	}
}
