/*
 * Holds a base value and a set of modifiers, and derives a final value from them that is cached
 * until something changes. Modifiers are indexed three ways (by uuid, by name, and by operation 0
 * to 2), and addPlayer and removePlayer keep all three indexes in step. Any change to the base or
 * to the modifiers marks the cache dirty and tells the owning attribute map. getY then recomputes
 * lazily and passes the combined total through the curve's evaluate.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class ModifiableAttribute implements PlayerList
{
    private AttributeMap attributeManager;
    public ValueCurve attribute;
    private double computedValue;
    private Map modifiersByName = Maps.newHashMap();
    private Map modifiersByUuid = Maps.newHashMap();

    private Map modifiersByOperation = Maps.newHashMap();
    private double baseValue;
    /**
     * Starts true so the first getY call computes the value instead of returning the default 0.
     */
    private boolean dirty = true;

    private NumberSource unusedHolder;
    public ModifiableAttribute(AttributeMap attributeMap, ValueCurve curve)
    {
        this.attributeManager = attributeMap;
        this.attribute = curve;
        this.baseValue = curve.getValue();

        // The three operation sets are created up front; addPlayer fetches the set for a
        // modifier's tier without a null check, so tier must be 0, 1 or 2.
        for (int operation = 0; operation < 3; ++operation)
        {
            this.modifiersByOperation.put(Integer.valueOf(operation), new HashSet());
        }
    }

    @Override
    public final double getX()
    {
        return this.baseValue;
    }

    @Override
    public final void setSpeed(double value)
    {
        // Setting the current value again does nothing, so the attribute map is only notified of
        // real changes.
        if (value != this.baseValue)
        {
            this.baseValue = value;
            this.markDirty();
        }
    }

    private Collection getModifiersByOperation(int operation)
    {
        return (Collection)this.modifiersByOperation.get(Integer.valueOf(operation));
    }

    private void markDirty()
    {
        this.dirty = true;
        this.attributeManager.onAttributeChanged(this);
    }

    @Override
    public final double getY()
    {
        // The cached value is only recomputed after markDirty, so repeated reads cost nothing.
        if (this.dirty)
        {
            this.computedValue = this.computeValue();
            this.dirty = false;
        }

        return this.computedValue;
    }

    // Operation 0 adds to the base, 1 adds a multiple of the summed base, 2 multiplies the total.
    private double computeValue()
    {
        // Example: base 10 with operation-0 amounts 2 and 3 gives 15; an operation-1 weight of 0.5
        // adds 15*0.5 to give 22.5; an operation-2 weight of 0.1 gives 22.5*1.1=24.75, which is
        // then passed to evaluate. Operation 1 scales the summed base, not the running total,
        // while operation 2 compounds.
        double base = this.getX();
        double amount;

        for (Iterator iterator = this.getModifiersByOperation(0).iterator(); iterator.hasNext(); base += amount)
        {
            PlayerProfile modifier = (PlayerProfile)iterator.next();
            amount = modifier.weight;
        }

        double total = base;
        double multiplier;

        for (Iterator iterator = this.getModifiersByOperation(1).iterator(); iterator.hasNext(); total += base * multiplier)
        {
            PlayerProfile modifier = (PlayerProfile)iterator.next();
            multiplier = modifier.weight;
        }

        Iterator iterator = this.getModifiersByOperation(2).iterator();

        while (iterator.hasNext())
        {
            PlayerProfile modifier = (PlayerProfile)iterator.next();
            total *= 1.0D + modifier.weight;
        }

        return this.attribute.evaluate(total);
    }

    @Override
    public final PlayerProfile findByUuid(UUID uuid)
    {
        return (PlayerProfile)this.modifiersByUuid.get(uuid);
    }

    @Override
    public final Collection getPlayers()
    {
        // A fresh set is built on each call, so callers can change it without touching the
        // indexes.
        HashSet all = new HashSet();

        for (int operation = 0; operation < 3; ++operation)
        {
            all.addAll(this.getModifiersByOperation(operation));
        }

        return all;
    }

    @Override
    public final ValueCurve getSpawnPoint()
    {
        return this.attribute;
    }

    @Override
    public final void addPlayer(PlayerProfile modifier)
    {
        // A duplicate uuid is rejected before any index is changed, so a failed add leaves the
        // state as it was.
        if (this.findByUuid(modifier.uuid) != null)
        {
            throw new IllegalArgumentException(StringTable3.strings[33]);
        }
        else
        {
            // Several modifiers may share a name, so each name maps to a set.
            Object named = (Set)this.modifiersByName.get(modifier.name);

            if (named == null)
            {
                named = new HashSet();
                this.modifiersByName.put(modifier.name, named);
            }

            ((Set)this.modifiersByOperation.get(modifier.tier)).add(modifier);
            ((Set)named).add(modifier);
            this.modifiersByUuid.put(modifier.uuid, modifier);
            this.markDirty();
        }
    }

    @Override
    public final void removePlayer(PlayerProfile modifier)
    {
        // The modifier is removed from all three sets rather than only its tier's set.
        for (int operation = 0; operation < 3; ++operation)
        {
            Set set = (Set)this.modifiersByOperation.get(Integer.valueOf(operation));
            set.remove(modifier);
        }

        Set named = (Set)this.modifiersByName.get(modifier.name);

        if (named != null)
        {
            named.remove(modifier);

            // Empty name sets are dropped so modifiersByName holds only names that are still in
            // use.
            if (named.isEmpty())
            {
                this.modifiersByName.remove(modifier.name);
            }
        }

        this.modifiersByUuid.remove(modifier.uuid);
        // The value is marked dirty even if the modifier was not present.
        this.markDirty();
    }

    @Override
    public final void clear()
    {
        Collection all = this.getPlayers();

        // Iterates a snapshot and removes each modifier through removePlayer, so the name and uuid
        // indexes are emptied too and markDirty runs once per modifier.
        for (Iterator iterator = new ArrayList(all).iterator(); iterator.hasNext(); this.removePlayer((PlayerProfile)iterator.next()))
        {
            ;
        }
    }



}
