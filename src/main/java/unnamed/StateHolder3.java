package unnamed;

/**
 * Groups primary and secondary state with a listener and source.
 */
public final class StateHolder3
{
	private PrimaryState primary;
	private SecondaryState secondary;
	private StateListener listener;
	private StateSource source;
}
