package unnamed;

import java.util.ArrayList;

/**
 * The offers a WorldAccessor hands out as its transfer result, each a RangedSetting.
 */
public class StateListener extends ArrayList<RangedSetting> {

    /**
     * With an index inside the list (above 0), only that offer is tried; otherwise the first offer
     * that takes the two stacks is returned. Null when none does.
     */
    public RangedSetting findSlot(ItemStack2 first, ItemStack2 second, int index) {
        if (index > 0 && index < this.size()) {
            RangedSetting offer = (RangedSetting)this.get(index);
            return takes(offer, first, second) ? offer : null;
        }

        for (int i = 0; i < this.size(); ++i) {
            RangedSetting offer = (RangedSetting)this.get(i);
            if (takes(offer, first, second)) {
                return offer;
            }
        }

        return null;
    }

    /**
     * The first stack must be the offer's lower bound item in at least its count. The second
     * must be absent when the offer has no inner bound, else its item in at least its count.
     */
    private static boolean takes(RangedSetting offer, ItemStack2 first, ItemStack2 second) {
        if (first == null || first.item != offer.lowerBound.item || first.count < offer.lowerBound.count) {
            return false;
        } else if (!offer.hasInner()) {
            return second == null;
        } else {
            return second != null && second.item == offer.innerBound.item && second.count >= offer.innerBound.count;
        }
    }
}
