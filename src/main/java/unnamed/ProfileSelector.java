/*
 * Builds the selector's choices from the profile names plus one fallback label. When the user
 * advances the selector, it copies the chosen profile's properties into the matching entries by
 * key. The selector's value is a profile name. findOption maps that name back to its PropertySet,
 * and Angles decides which profile the entries currently match.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Config entry that switches between preset profiles and copies the values of
 * the chosen profile into the matching entries.
 */
public final class ProfileSelector extends OptionBase
{
	private static String profileMarker = "<profile>";
	
	private static String customMarker = "<custom>";
	
	private PropertySet[] options = null;
	
	private OptionBase[] items = null;
	
	/**
	 * Same as the three-argument form with strict set to false.
	 */
	private static String resolveLabel(PropertySet[] nodes, OptionBase[] entries)
	{
		return resolveLabel(nodes, entries, false);
	}
	
	public ProfileSelector(PropertySet[] options, OptionBase[] items)
	{
		// Computes the non-strict label, the choice list and the strict label from the arguments
		// before the fields are assigned, so these calls read only the arrays passed in.
		super(AttributeStrings.strings[725], LocalizedStrings.strings[29],
			resolveLabel(options, items), collectNames(options), 
			resolveLabel(options, items, true), null);
		this.options = options;
		this.items = items;
	}
	
	private static String resolveLabel(PropertySet[] nodes, 
		OptionBase[] entries, boolean strict)
	{
		PropertySet match = Angles.find(nodes, entries, strict);
		
		// Returns the fallback label when Angles finds no matching profile.
		return match != null ? match.name : AttributeStrings.strings[726];
	}
	@Override
	public final void nextValue()
	{
		super.nextValue();
		
		// Advancing onto the fallback label advances once more, so stepping through the choices
		// skips it.
		if(value.equals(AttributeStrings.strings[726]))
		{
			super.nextValue();
		}
		
		PropertySet profile;
		
		// The fallback label has no PropertySet of its own unless an option shares its name, so
		// choosing it copies nothing.
		if((profile = findOption(value)) != null)
		{
			String[] keys = profile.getKeys();
			
			for(int i = 0; i < keys.length; i++)
			{
				String key = keys[i];
				OptionBase target = null;
				
				// Uses a linear search where the first entry with an equal key wins. A profile key
				// that matches no entry is skipped.
				for(int j = 0; j < items.length; ++j)
				{
					OptionBase entry;
					
					if((entry = items[j]).key.equals(key))
					{
						target = entry;
						break;
					}
				}
				
				if(target != null)
				{
					target.setValue(profile.getProperty(key));
				}
			}
		}
	}
	
	@Override
	public final String formatValue(String value)
	{
		// Returns one fixed string for the fallback label and another for any profile name.
		return value.equals(AttributeStrings.strings[726]) ? CivetStrings.strings[523] : CivetStrings.strings[522];
	}
	/**
	 * Returns the first option whose name equals the argument, or null when none does.
	 */
	private PropertySet findOption(String name)
	{
		for(int i = 0; i < options.length; ++i)
		{
			PropertySet option;
			
			if((option = options[i]).name.equals(name))
			{
				return option;
			}
		}
		
		return null;
	}
	
	/**
	 * For profiles named A and B, the result is [A, B, fallback].
	 */
	private static String[] collectNames(PropertySet[] nodes)
	{
		ArrayList names = new ArrayList();
		
		for(int i = 0; i < nodes.length; ++i)
		{
			PropertySet node;
			names.add((node = nodes[i]).name);
		}
		
		names.add(AttributeStrings.strings[726]);
		return (String[]) names.toArray(new String[names.size()]);
	}
	@Override
	public final String getDisplayValue()
	{
		return UpdateInfo.translate(AttributeStrings.strings[727]);
	}
	@Override
	public final String getLabel(String value)
	{
		// A profile's translation key is a prefix followed by the name, and the raw name is used
		// when no translation exists.
		return value.equals(AttributeStrings.strings[726]) ? UpdateInfo.translateOrDefault(
			AttributeStrings.strings[728], 
				AttributeStrings.strings[726]) : UpdateInfo.translateOrDefault(AttributeStrings.strings[729] + value, value);
	}
	
	public final void applyDefaults()
	{
		PropertySet current;
		// Resets the value when it names no profile or when the entries no longer match that
		// profile.
		if((current = findOption(value)) == null 
			|| !Angles.matches(current, items, false))
		{
			setValue(resolveLabel(options, items, false));
		}
	}
}
