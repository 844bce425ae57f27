package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WhitelistGenerator extends ScoreStatistic
{
    public List<Integer> allowedIds;
    public StyleNode featureGenerator;
    // Whether the filter is in use; the module being on (enabled) does not turn it on.
    public boolean active;

    public WhitelistGenerator(String name)
    {
        super(name);
        this.enabled = true;
        this.allowedIds = new ArrayList<>();
        // 15 appears twice; contains ignores the repeat.
        Collections.addAll(this.allowedIds, new Integer[]{14, 15, 16, 15, 56, 129, 52});
        StyleNode node = new StyleNode(this, CommonStrings.literals[554]);
        Integer integer = 45;
        StyleNode copy = node;
        this.featureGenerator = node.setValue(integer, true)
                .setKeyAndValue(Integer.valueOf(15), Integer.valueOf(255));
    }

    @Override
    public final void registerListeners()
    {
        super.registerListeners();
        // Both init and dispose shut down the client's task worker.
        GameClient.getInstance().taskWorker.shutdown();
    }

    public final boolean isAllowed(int i, boolean z)
    {
        WhitelistGenerator self = this;
        // While inactive the caller's z is returned unchanged; the list is consulted only when
        // active.
        return !self.active ? z : self.allowedIds.contains(i);
    }

    /** The same as isAllowed, under the name the blocks ask the filter by. */
    public final boolean isEnabledFor(int id, boolean fallback)
    {
        return this.isAllowed(id, fallback);
    }

    @Override
    public final void unregisterListeners()
    {
        super.unregisterListeners();
        GameClient.getInstance().taskWorker.shutdown();
    }
}
