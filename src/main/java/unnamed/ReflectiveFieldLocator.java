/*
 * Finds a field by type, through reflection, in the class that its ClassHandle has loaded. It
 * returns the index-th declared field whose type equals the given type, with access enabled, or
 * null otherwise.
 */
package unnamed;

import java.lang.reflect.Field;

public final class ReflectiveFieldLocator implements ReflectiveFieldHolder
{
	public final Field getField()
	{
		Class _Casted;
		
		// If no class has been loaded yet, this returns null without logging.
		if ( (_Casted = this.handle.getLoadedClass() ) == null)
		{
			return null;
		}
		
		try
		{
			final Field[] arr1 = _Casted.getDeclaredFields();
			
			// _Best counts the matches seen so far, and index 0 means the first match. For
			// declared fields int, String, int, searching for int with index 1 returns the second
			// int. Only exact type equality counts, and inherited fields are not searched.
			int _Best = 0;
			Field it;
			
			for (int _Count = 0; _Count < arr1.length; ++_Count )
			{
				if ( ( it = arr1[_Count] ). getType() == this.type)
				{
					if (_Best == this.index)
					{
						it.setAccessible(true);
						
						return it;
					}
					
					++_Best;
				}
			}
			
			// This is reached when there are fewer than index+1 matches. After logging, the method
			// returns null.
			ConfigFlags.logMessage(CommandMessages.stringTable[293] + _Casted.getName()+ CommandMessages.stringTable[306] + this.type +CommandMessages.stringTable[307] + this.index + LocalizedStrings.stringTable[23]);
		}
		catch(SecurityException _B)
		{
			_B.printStackTrace();
		}
		catch(Throwable _B)
		{
			_B.printStackTrace();
		}
		
		return null;
	}
	
	private Class type = null;
	private int index;
	private ProjectileEntity projectile;
	private ClassHandle handle = null;
	
	/**
	 * The index defaults to 0, which selects the first matching field.
	 */
	public ReflectiveFieldLocator(final ClassHandle _So, final Class _Source)
	{
		this(_So, _Source, 0);
	}
	
	public ReflectiveFieldLocator( final ClassHandle _So, final Class _Source, final int _Mod)
	{
		this.handle = _So;
		this.type = _Source;
		this.index = _Mod;
	}
}
