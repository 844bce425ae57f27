package unnamed;

import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;

import java.util.Collection;
import java.util.Map;

/**
 * The attribute instances of one living entity, found by their curve or by the curve's label.
 */
public class AttributeMap
{
    private Map attributesByCurve = Maps.newHashMap();
    private Map attributesByName = Maps.newHashMap();

    public PlayerList getAttributeInstance(ValueCurve curve)
    {
        return (PlayerList)this.attributesByCurve.get(curve);
    }

    public PlayerList getAttribute(String name)
    {
        return (PlayerList)this.attributesByName.get(name);
    }

    /**
     * Registering a curve whose label is already taken throws, so two curves never share a name.
     */
    public PlayerList registerAttribute(ValueCurve curve)
    {
        if (this.attributesByName.containsKey(curve.getLabel()))
        {
            throw new IllegalArgumentException(curve.getLabel());
        }
        ModifiableAttribute attribute = new ModifiableAttribute(this, curve);
        this.attributesByCurve.put(curve, attribute);
        this.attributesByName.put(curve.getLabel(), attribute);
        return attribute;
    }

    public Collection getAttributes()
    {
        return this.attributesByName.values();
    }

    /** Takes off the modifiers an item gave (keyed by attribute label); labels this map lacks are skipped. */
    public void removeAttributeModifiers(Multimap modifiers)
    {
        for (Object entry : modifiers.entries())
        {
            PlayerList attribute = this.getAttribute((String)((Map.Entry)entry).getKey());
            if (attribute != null)
            {
                attribute.removePlayer((PlayerProfile)((Map.Entry)entry).getValue());
            }
        }
    }

    /** Puts on the modifiers an item gives, each in place of one of the same id. */
    public void applyAttributeModifiers(Multimap modifiers)
    {
        for (Object entry : modifiers.entries())
        {
            PlayerList attribute = this.getAttribute((String)((Map.Entry)entry).getKey());
            if (attribute != null)
            {
                attribute.removePlayer((PlayerProfile)((Map.Entry)entry).getValue());
                attribute.addPlayer((PlayerProfile)((Map.Entry)entry).getValue());
            }
        }
    }

    /**
     * Called by an attribute whenever its base value or modifiers change. This map keeps no
     * derived state, so there is nothing to refresh.
     */
    public void onAttributeChanged(ModifiableAttribute attribute)
    {
    }
}
