/*
 * touch replaces one slot's SplitRange with its split at a given time, retrying compare-and-set so
 * concurrent updates are not lost; out-of-range slots are ignored and failures only logged.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds 100 slots of split ranges that are updated atomically.
 */
public final class SlotCache {

	private AtomicReference[] slots = new AtomicReference[100];
	
	public SlotCache() {
		for(int x = 0; x < 100; x++)
		{
			this.slots[x] = new AtomicReference<SplitRange>(new SplitRange(0, 0, 0D, null));
		}
	}
	
	public final void touch(int slot, long time) {
		if(slot < 0 || slot >= 100) {
			return;
		}
		
		try {
			 
			SplitRange current;
			SplitRange updated;
			
			do
			{
				// If another thread swaps the slot first, compareAndSet fails and split runs again
				// on the newer value, so split may run several times in one touch.
				current = (SplitRange) this.slots[slot].get();
				updated = current.split(time);
			}
			while(!this.slots[slot].compareAndSet(current, updated));
			
		} catch(Exception e) {
			if(ModLogger.initLogger().isDebugEnabled())
			{
				ModLogger.initLogger().debug(ModLogger.getMarker(), ApiStrings.strings[137] + slot, e);
			}
		}
	}
	
}
