/*
 * Shows two side-by-side lists built from the game's folder state: unselected entries on the left,
 * and selected ones in reverse order on the right followed by one extra item. initWidgets must run
 * before drawing or mouse handling, because it creates both lists. Button 2 tries to open the
 * folder directory through the operating system. Button 1 reads the right list back, restores its
 * order, stores it as the selection and in the settings, saves, and returns to the parent screen.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.Sys;

public class FolderOpenScreen extends GuiScreenHandler
{
    private GenSettings folder;
    public List entries;
    public List reversedEntries;
    private FolderEntryList entryList;
    private RangedList entityRenderMap;
    /**
     * Screen shown again after button 1 commits the selection.
     */
    private GuiScreenHandler parent;
    private static Logger logger = LogManager.getLogger();
    
    public FolderOpenScreen(GuiScreenHandler parent)
    {
        this.parent = parent;
    }
    
    @Override
    public final void renderWidgets(int i, int j, float f)
    {
        drawBackgroundTexture(0);
        entryList.drawScreen(i, j);
        entityRenderMap.drawScreen(i, j);
        drawCenteredString(fontRenderer, UpdateInfo.translate(ErrorStrings.strings[514], new Object[0]), width / 2, 16, 0xffffff);
        drawCenteredString(fontRenderer, UpdateInfo.translate(LiteralStrings.literals[1012], new Object[0]), -77 + width / 2, height - 26, 0x808080);
        super.renderWidgets(i, j, f);
    }
    
    @Override
    public final void initWidgets()
    {
        widgets.add(new OptionButton(2, width / 2 - 154, height - 48, UpdateInfo.translate(LiteralStrings.literals[1002], new Object[0])));
        widgets.add(new OptionButton(1, width / 2 + 4, height - 48, UpdateInfo.translate(StringTable2.strings[821], new Object[0])));
        // Every call rebuilds both lists from freshly refreshed state.
        entries = new ArrayList();
        reversedEntries = new ArrayList();
        FolderState state = game.dataEntries;
        state.refresh();
        // Entries not yet selected go to the left list
        List available = Lists.newArrayList(ImmutableList.copyOf(state.entries));
        // removeAll drops every entry equal to a selected one, so with entries A, B, C and cache B
        // the left list holds A and C.
        available.removeAll(ImmutableList.copyOf(state.cache));
        for (Object obj : available)
        {
            entries.add(new SlotWidget(this, (FileResourceEntry) obj));
        }
        // Selected entries go to the right list in reverse order
        for (Object obj : Lists.reverse(ImmutableList.copyOf(state.cache)))
        {
            reversedEntries.add(new SlotWidget(this, (FileResourceEntry) obj));
        }
        // This extra item is not a SlotWidget, so button 1 skips it when saving.
        reversedEntries.add(new ClientScreen(this));
        entryList = new FolderEntryList(game, 200, height, entries);
        // Each list is 200 wide, with an 8-pixel gap at the centre: at width 854 the left list
        // spans 223 to 423 and the right list starts at 431.
        entryList.setLeft(width / 2 - 4 - 200);
        entryList.setUpDownKeys(7, 8);
        entityRenderMap = new RangedList(game, 200, height, reversedEntries);
        entityRenderMap.setLeft(width / 2 + 4);
        entityRenderMap.setUpDownKeys(7, 8);
    }
    
    @Override
    public final void handleMousePress(int i, int j, int k)
    {
        super.handleMousePress(i, j, k);
        entryList.handleMousePress(i, j, k);
        entityRenderMap.handleMousePress(i, j, k);
    }
    
    @Override
    public final void releaseWidgetPress(int i, int j, int k)
    {
        super.releaseWidgetPress(i, j, k);
    }
    
    @Override
    public final void onWidgetAdded(MenuButton menubutton)
    {
        // Disabled buttons do nothing.
        if(!menubutton.enabled)
        {
            return;
        }
        if(menubutton.buttonId == 2)
        {
            File file = game.dataEntries.directory;
            String s = file.getAbsolutePath();
            // Each OS-specific launch returns on success; on IOException it logs the error and
            // falls through to the reflective attempt.
            if(OsDetector.getOs() == OperatingSystem.OSX)
            {
                try
                {
                    logger.info(s);
                    Runtime.getRuntime().exec(new String[] {
                        StringTable4.strings[635], s
                    });
                    return;
                }
                catch(IOException ioexception)
                {
                    logger.error(ErrorStrings.strings[513], ioexception);
                }
            } else
            if(OsDetector.getOs() == OperatingSystem.WINDOWS)
            {
                String s2 = String.format(StringTable4.strings[634], new Object[] {
                    s
                });
                try
                {
                    Runtime.getRuntime().exec(s2);
                    return;
                }
                catch(IOException ioexception1)
                {
                    logger.error(ErrorStrings.strings[513], ioexception1);
                }
            }
            // Reflective fallback; if it fails, open the path as a URL
            boolean flag = false;
            try
            {
                // Loads a class by name, calls its static no-argument method to get an instance,
                // then passes the directory URI to a one-argument method; any Throwable, including
                // a missing class, lands in the catch.
                Class class1 = Class.forName(ConstantStringTable.stringTable[734]);
                Object obj2 = class1.getMethod(ConstantStringTable.stringTable[735], new Class[0]).invoke(null, new Object[0]);
                class1.getMethod(ConstantStringTable.stringTable[736], new Class[] {
                    URI.class
                }).invoke(obj2, new Object[] {
                    file.toURI()
                });
            }
            catch(Throwable throwable)
            {
                logger.error(StringPool.strings[719], throwable);
                flag = true;
            }
            if(flag)
            {
                logger.info(StringTable4.strings[636]);
                Sys.openURL(StringTable4.strings[637] + s);
            }
            // Returning here keeps button 2 from reaching the save code.
            return;
        }
        if(menubutton.buttonId == 1)
        {
            ArrayList arraylist = Lists.newArrayList();
            for(Object obj : reversedEntries)
            {
                AbstractConnectionHandler layerentry = (AbstractConnectionHandler)obj;
                // Only SlotWidget rows carry an entry to save.
                if(layerentry instanceof SlotWidget)
                {
                    SlotWidget slotwidget = (SlotWidget)layerentry;
                    arraylist.add(slotwidget.listener);
                }
            }
            // Reversal undoes the display order, so a right list of Y, X is stored as X, Y,
            // matching the cache order read in initWidgets.
            Collections.reverse(arraylist);
            game.dataEntries.setSelectedEntries(arraylist);
            // The list is cleared first so the settings hold exactly the new selection.
            game.settings.resourcePacks.clear();
            for(Object obj : arraylist)
            {
                game.settings.resourcePacks.add(((FileResourceEntry) obj).getResourceName());
            }
            game.settings.saveOptions();
            game.flushPendingSaves();
            game.setActiveScreen(parent);
        }
    }

}
