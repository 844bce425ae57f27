/*
 * Loading the class runs the static block, which constructs one instance, passing two ModeStrings
 * entries to the AbstractLabeledItem constructor.
 */
package unnamed;

public final class SingletonHolder extends AbstractLabeledItem
{
	private SourceLoader iconSource;
	private LabelSource labelSource;
	private static SingletonHolder INSTANCE;

	static
	{
		new SingletonHolder();
	}

	public SingletonHolder()
	{
		super(ModeStrings.strings[907], ModeStrings.strings[908]);
	}
}
