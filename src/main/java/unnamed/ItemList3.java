/*
 * Holds a public, mutable list of ProfileSample entries, which the constructor creates empty.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public final class ItemList3
{
    private GameClient instance;
    public List<ProfileSample> items;

    public ItemList3() 
    {
        GameClient.getInstance();
        this.items = Lists.newArrayList();
    }
}
