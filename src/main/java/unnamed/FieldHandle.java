/*
 * Wraps a java.lang.reflect.Field that is looked up lazily through a ReflectiveFieldHolder and
 * then cached. Each constructor ends in the (descriptor, optional) one, which resolves at once
 * unless optional is true. getField runs the descriptor's lookup on the first call only, makes any
 * field it finds accessible, and after that returns the cached result, which may be null.
 * isPresent, isSupported and isReady all trigger that resolution and report whether a field was
 * found.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldHandle
{
	private FieldSource source;
	private SpreadingMobAction lookup;
	private Field field;
	private boolean resolved;
	private EnchantmentSet cache;
	private ReflectiveFieldHolder descriptor = null;

	public FieldHandle(ClassHandle owner,Class fieldType)
	{
		this(owner,fieldType,0);
	}

	public FieldHandle(ReflectiveFieldHolder fieldfinder,boolean optional)
	{
		// The flag and field start cleared, so the first getField call always asks the descriptor.
		this.resolved = false;
		this.field = null;
		this.descriptor = fieldfinder;

		// Resolve eagerly unless the field is optional.
		if(!optional)
		{
			this.getField();
		}
	}

	/** The same as isPresent, under the name ResourceMappingLoader checks. */
	public final boolean isSupported()
	{
		return this.isPresent();
	}

	/** The same as isPresent, under the name ResourceLoader4 checks. */
	public final boolean isReady()
	{
		return this.isPresent();
	}

	public final boolean isPresent()
	{
		return this.getField() != null;
	}

	public FieldHandle(ClassHandle parentClassName,String fieldName,boolean optional)
	{
		this(new FieldAccessor2(parentClassName,fieldName),optional);
	}

	public final Field getField()
	{
		// Once resolved is set, a null result is cached too, so a field that was not found is
		// never looked up again.
		if(this.resolved)
		{
			return this.field;
		}

		// The flag is set before the lookup. If descriptor.getField throws, later calls return the
		// cached null rather than trying again.
		this.resolved = true;
		this.field = this.descriptor.getField();

		if(this.field != null)
		{
			// Accessibility is granted once here, so callers can use the returned Field on
			// non-public members without setting it themselves.
			this.field.setAccessible(true);
		}

		return this.field;
	}

	public FieldHandle(ReflectiveFieldHolder descriptor)
	{
		this(descriptor,false);
	}

	private StatusResponseHandler resolver;
	private ValueStringTask ownerAccess;

	public FieldHandle(Field field)
	{
		this(new FieldWrapper(field));
	}

	public FieldHandle(ClassHandle owner,Class fieldType,int instance)
	{
		this(new ReflectiveFieldLocator(owner,fieldType,instance));
	}

	public FieldHandle(ClassHandle parentClassName,String fieldName)
	{
		this(new FieldAccessor2(parentClassName,fieldName));
	}
}
