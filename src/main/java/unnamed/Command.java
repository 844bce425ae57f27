package unnamed;

/**
 * An extension that checks each BufferSource passing through it. getLabel and getKey name what
 * it offers; copy gives a fresh instance of the same kind.
 */
public interface Command
{
	String getLabel();

	String getKey();

	Command copy();

	void accept(BufferSource source) throws ErrorCodeException3;
}
