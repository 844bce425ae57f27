/*
 * A Swing panel whose static initializer resolves a class by name, passes it to TypeRef and builds
 * a shared MessageFormat from a string table entry.
 */
package unnamed;

import java.text.MessageFormat;

import javax.swing.JPanel;

public final class MessagePanel extends JPanel
{
	private static Class resourceClass;
	private static MessageFormat messageFormat;
	
	private static Class loadClass(String name)
	{
		try
		{
			try
			{
				return Class.forName(name);
			}
			catch(ClassNotFoundException e)
			{
				// Wraps the checked lookup failure in a NoClassDefFoundError, with the original
				// exception as its cause.
				throw new NoClassDefFoundError().initCause(e);
			}
		}
		catch(Throwable t)
		{
			throw rethrow(t);
		}
	}
	
	/**
	 * Casting to the erased T lets any Throwable pass without a throws clause.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
	
	static
	{
		Class type = resourceClass;
		if(resourceClass == null)
		{
			type = resourceClass = loadClass(FallbackStrings.stringTable[783]);
		}
		
		TypeRef.forClass(type);
		messageFormat = new MessageFormat(FallbackStrings.stringTable[784]);
	}
}
