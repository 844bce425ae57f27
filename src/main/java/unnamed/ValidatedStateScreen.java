/*
 * A task whose render step runs the base render and then fails with error code 1007 when
 * StateValidator rejects the current state.
 */
package unnamed;

public final class ValidatedStateScreen extends AbstractTask
{
	private EntityRegistry2 stateSource;
	private LogRecordReader stateTarget;
	private ProxyResolver stateHolder;
	public ValidatedStateScreen()
	{
		super(BoundsSource.DEFAULT);

	}
	@Override
	public final void render()
		throws ErrorCodeException3
	{
		super.render();
		if(!StateValidator.isValid(getState()))
		{
			throw new ErrorCodeException3(1007, StringTable5.stringTable[251]);
		} else
		{
			return;
		}
	}
}
