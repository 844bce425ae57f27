package unnamed;

import java.net.UnknownHostException;

public final class LookupRunnable implements Runnable {

    public LookupRunnable(SkinEntry obj)
    {
        target = obj;
    }

    @Override
    public final void run()
    {
        try {
            // Success returns here. An unknown host and any other exception each set the ping time
            // to -1 and set their own error text.
            SkinEntry.getScreen(target).networkManager.connect(SkinEntry.getSkinData(target));
            return;
        }
        catch(UnknownHostException e)
        {
            SkinEntry.getSkinData(target).timestamp = -1L;
            SkinEntry.getSkinData(target).summary = ChatFormat.DARK_RED + ErrorStrings.strings[518];
            return;
        }
        catch(Exception e) {}
        SkinEntry.getSkinData(target).timestamp = -1L;
        SkinEntry.getSkinData(target).summary = ChatFormat.DARK_RED + ConstantStringTable.stringTable[17];
    }

    private SkinEntry target;
}
