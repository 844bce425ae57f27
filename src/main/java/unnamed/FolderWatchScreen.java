/*
 * Shows two lists: available entries on one side and the selected entries on the other. The
 * constructor reverses the folder state's cache into the selected list, then a background task
 * refreshes the folder state, lists its candidate subdirectories as node trees and creates a
 * directory watcher. The shared needsRebuild flag passes that work to the render pass, which
 * rebuilds the file list on its own thread. Each tick polls the watcher and reloads in the
 * background when a plugin archive or candidate directory changes. The done button writes a
 * changed selection back to the folder state and game settings, then returns to the parent screen.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.awt.Desktop;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class FolderWatchScreen extends GuiScreenHandler {
    /**
     * Node whose entries and children the file list shows; null means the top level, made of
     * folder entries not yet selected plus the nodes read from the directory.
     */
    public ResourceNode selectedEntry;
    /**
     * At the top level a fresh copy; with a node selected, the node's own list.
     */
    public List<FileResourceEntry> matchingEntries;
    /**
     * Replaced as a whole by reloadFiles on a background thread; volatile makes the new list
     * visible to the render thread.
     */
    public volatile List<ResourceNode> fileEntries;
    private TextField2 searchField;
    private ResourcePackList selectionList;
    private ServerSelectionList fileList;
    /**
     * Set by background work and cleared by renderWidgets, which then rebuilds the file list;
     * while set, an empty file list shows a different message.
     */
    private boolean needsRebuild;
    private GuiScreenHandler parentScreen;
    private MenuButton backgroundButton;
    private MenuButton toggleButton;
    private MenuButton optionsHolder;
    private ModelWingedCreature previewModel;
    private DirectoryWatcher watcher;
    private FolderState folderState;
    /**
     * Selected entries in display order; setSelectedEntry leaves these out of the available list.
     */
    private List<FileResourceEntry> allEntries;
    /**
     * Search results, kept unique by name.
     */
    private List<FileResourceEntry> visibleEntries;
    /**
     * Snapshot of the selection when the screen opened; the done button saves and reloads only
     * when the selection differs from it.
     */
    private List<FileResourceEntry> originalEntries;
    private MenuButton doneButton;
    private MenuButton openFolderButton;
    /**
     * Names that differ only in formatting codes, surrounding spaces or letter case compare equal.
     */
    private static Comparator<FileResourceEntry> pathNameComparator = (ii, ii1) -> TextUtil2.stripColors(ii.getName()).trim().compareToIgnoreCase(TextUtil2.stripColors(ii1.getName()).trim());
    private static Comparator<ResourceNode> entryNameComparator = (i, i1) -> TextUtil2.stripColors(i.name).trim().compareToIgnoreCase(TextUtil2.stripColors(i1.name).trim());
    private ExperienceOrbRenderer orbRenderer;
    // Cleared every frame after the lists are drawn.
    private float hoverProgress;

    @Override
    public final void onWidgetAdded(MenuButton il) {
        if (il.buttonId == this.openFolderButton.buttonId) {
            // open folder
            try {
                FolderState state = this.folderState;
                // If opening fails, the IOException is logged and the screen stays open.
                Desktop.getDesktop().open(state.directory);
                return;
            } catch (IOException e) {
                Launcher launcher = Launcher.getInstance();
                launcher.logger.error(LiteralStrings.literals[1014], e);
                return;
            }
        }
        if (il.buttonId == this.doneButton.buttonId) {
            // apply the selected entries
            ResourcePackList list = selectionList;
            // List equality compares elements in order, so a mere reordering counts as a change;
            // with no change nothing is saved or reloaded.
            if (!this.originalEntries.equals(Collections.unmodifiableList(list.entries))) {
                // store the new selection and reload
                ResourcePackList list1 = selectionList;
                // Reversed back into cache order, as the constructor's comment describes: a
                // display of [C, B, A] is stored as [A, B, C].
                ArrayList list2 = new ArrayList(Lists.reverse(Collections.unmodifiableList(list1.entries)));
                this.folderState.setSelectedEntries(list2);
                // The settings list is cleared and refilled by name in the same order, so it
                // matches the folder state before options are saved and resources reloaded.
                this.game.gameSettings.resourcePacks.clear();

                for (FileResourceEntry ii2 : (ArrayList<FileResourceEntry>) list2) {
                    this.game.gameSettings.resourcePacks.add(ii2.getName());
                }

                this.game.gameSettings.saveOptions();
                this.game.refreshResources();
            }

            // The watcher is still null if the background task has not finished, and then there is
            // nothing to close.
            if (this.watcher != null && this.watcher.watchService != null) {
                try {
                    this.watcher.watchService.close();
                } catch (IOException ignored) {
                }
            }

            this.game.displayScreen(this.parentScreen);
            return;
        }
        if (il.buttonId == this.toggleButton.buttonId) {
            // toggle-button interaction
            Launcher launcher = Launcher.getInstance();
            StyleNode styleNode = launcher.modules.resourceEntry.styleNode;

            // Finds the current value among stringValues ignoring case and moves to the next,
            // wrapping to the first: with three values and the current one at index 2, 2 + 1 >= 3
            // selects index 0. If nothing matches, the value stays.
            for (int i1 = 0; i1 < styleNode.stringValues.length; i1++) {
                String s = styleNode.stringValues[i1].toLowerCase();
                if (s.equalsIgnoreCase((String)styleNode.content)) {
                    if (i1 + 1 >= styleNode.stringValues.length) {
                        styleNode.setValue(styleNode.stringValues[0], true);
                    } else {
                        styleNode.setValue(styleNode.stringValues[i1 + 1], true);
                        styleNode.setValue(styleNode.stringValues[i1 + 1], true);
                    }
                    break;
                }
            }

            // Label rebuilt from the value just set.
            this.toggleButton.displayString = LiteralStrings.literals[1003] + styleNode.content;
            this.game.configManager.refreshPack();
            return;
        }
        if (il.buttonId == this.optionsHolder.buttonId) {
            // options holder interaction
            Launcher launcher = Launcher.getInstance();
            boolean booleanValue = launcher.modules.resourceEntry.toggleValue.isEnabled();
            // The label reads the value from before the flip with its two choices swapped relative
            // to updateScreen, so it describes the value after the flip.
            this.optionsHolder.displayString = LiteralStrings.literals[1004] + (booleanValue ? LocalizedStrings.strings[517] : LiteralStrings.literals[1005]);
            Launcher launcher1 = Launcher.getInstance();
            launcher1.modules.resourceEntry.toggleValue.setValue(!booleanValue, true);
            this.game.configManager.refreshPack();
        } else if (il.buttonId == this.backgroundButton.buttonId) {
            // background button interaction
            Launcher launcher = Launcher.getInstance();
            boolean booleanValue = launcher.settings.backgroundSetting.isEnabled();
            // As with the previous toggle, the swapped choices make the label match the flipped
            // value.
            this.backgroundButton.displayString = LiteralStrings.literals[1006] + (booleanValue ? LiteralStrings.literals[1008] : LiteralStrings.literals[1007]);
            Launcher launcher1 = Launcher.getInstance();
            StyleNode setting = launcher1.settings.backgroundSetting;
            setting.setValue(!booleanValue, true);
            this.game.configManager.refreshPack();
        }
    }

    @Override
    public final void handleMouseInput() {
        super.handleMouseInput();
        // Both lists receive every wheel event.
        fileList.handleMouseWheel();
        selectionList.handleMouseWheel();
    }

    @Override
    public final void onTick() {
        // Null until the constructor's background task has created the watcher.
        if (this.watcher != null) {
            boolean needsUpdate = false;

            // Poll the watcher for changes
            if (this.watcher.watchService != null) {
                // poll returns at once, null when no events are queued, so the tick never waits.
                WatchKey key = this.watcher.watchService.poll();
                if (key != null) {
                    // Check if any of the events are for plugin files
                    for(WatchEvent<?> event : key.pollEvents()) {
                        // An event's context is a path relative to the watched directory, so it is
                        // resolved against the key's watchable to get the full file.
                        File file = ((Path) key.watchable()).resolve(event.context().toString()).toFile();
                        // The first relevant event is enough; the rest of the batch has already
                        // been drained by pollEvents.
                        if (PluginLoader.isPluginArchive(file) || PluginLoader.isCandidateDirectory(file)) {
                            needsUpdate = true;
                            break;
                        }
                    }

                    // Reset the key to receive further events
                    key.reset();
                }
            }

            // If needed, reload the files
            if (needsUpdate) {
                // The reload runs off the tick thread; meanwhile the view returns to the top level
                // with the current nodes, and reloadFiles sets needsRebuild so the next frame
                // shows the new ones.
                TaskExecutor.execute(this::reloadFiles);
                setSelectedEntry((ResourceNode) null);
            }
        }

        this.searchField.updateCursorCounter();
    }

    /**
     * Puts the entry at the front unless an equal entry is present; returns whether it was added.
     */
    public final boolean addPath(FileResourceEntry ii) {
        if (!allEntries.contains(ii)) {
            allEntries.add(0, ii);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Duplicates are judged by name, not equals, so same-named entries from different nodes appear
     * once; each addition re-sorts the results.
     */
    public final void addVisible(FileResourceEntry ii) {
        boolean found = false;

        for (FileResourceEntry ii1 : visibleEntries) {
            if (ii1.getName().equals(ii.getName())) {
                found = true;
                break;
            }
        }

        if (!found) {
            visibleEntries.add(ii);
            sortEntries(visibleEntries);
        }
    }

    /**
     * The parent must already have its game client, since the folder state is read from it here.
     */
    public FolderWatchScreen(GuiScreenHandler parentScreen) {
        this.parentScreen = parentScreen;

        // Take the folder state from the parent's client
        GameClient client = parentScreen.game;
        this.folderState = client.folderState;

        // Setup the entries list
        this.matchingEntries = new ArrayList<>();
        this.visibleEntries = new ArrayList<>();
        // The display order is the reverse of folderState.cache. The done button reverses it
        // back.
        this.allEntries = new ArrayList<>(Lists.reverse(ImmutableList.copyOf(this.folderState.cache)));
        // A separate copy, so later edits to allEntries leave the snapshot unchanged.
        this.originalEntries = Collections.unmodifiableList(new ArrayList(this.allEntries));

        // Refresh the folder, load its files and start watching it in the background
        this.fileEntries = new ArrayList<>();
        // The watcher is assigned last, so onTick starts polling only after the first listing;
        // needsRebuild then makes the next frame build the list.
        TaskExecutor.execute(() -> {
            this.folderState.refresh();

            this.reloadFiles();

            this.watcher = new DirectoryWatcher(this.folderState.directory.toPath());
            this.needsRebuild = true;
        });
    }

    @Override
    public final void handleCharTyped(char c, int i) {
        super.handleCharTyped(c, i);

        // Filtering happens only when textboxKeyTyped returns true.
        if (this.searchField.textboxKeyTyped(c, i)) {
            // Matches are case-insensitive substrings of the stripped name or description: the
            // query "ab" matches a name "CAB".
            String s = this.searchField.text.toLowerCase();
            FolderWatchScreen screen = this;
            // An empty query returns to the top-level view.
            if (s.isEmpty()) {
                screen.setSelectedEntry((ResourceNode) null);
            } else {
                // Results are rebuilt on every key: first from the current matching entries, then
                // from each node in fileEntries and its descendants.
                screen.visibleEntries.clear();
                Iterator iterator = screen.matchingEntries.iterator();

                while(iterator.hasNext()) {
                    FileResourceEntry ii = (FileResourceEntry) iterator.next();
                    if (TextUtil2.stripColors(ii.getName()).toLowerCase().contains(s) || TextUtil2.stripColors(ii.getDescription()).toLowerCase().contains(s)) {
                        screen.addVisible(ii);
                    }
                }

                iterator = screen.fileEntries.iterator();

                while(iterator.hasNext()) {
                    ResourceNode i1 = (ResourceNode) iterator.next();
                    screen.applyFilter(i1, s);
                }

                if ((Boolean) Launcher.getInstance().settings.showHidden.content) {
                    // The search list is built from visibleEntries with no child nodes, unlike the
                    // lists setSelectedEntry builds.
                    screen.fileList = new ServerSelectionList(screen, 10, 32, (screen.width - 30) / 2, screen.height - 80 - 26, 36, screen.visibleEntries, (List) null, false);
                } else {
                    screen.fileList = new ServerSelectionList(screen, screen.width / 2 - 204, 32, 200, screen.height - 80 - 26, 36, screen.visibleEntries, (List) null, false);
                }

                sortEntries(screen.visibleEntries);
            }
        }

    }

    /**
     * Only direct children passing isCandidateDirectory become nodes; each node receives
     * allEntries.
     */
    public final void reloadFiles() {
        List<ResourceNode> entries = new ArrayList<>();
        FileFilter filter = pathname -> PluginLoader.isCandidateDirectory(pathname);

        // listFiles returns null when the directory cannot be read, and requireNonNull then
        // throws, so fileEntries and needsRebuild stay as they were.
        for (File file : Objects.requireNonNull(this.folderState.directory.listFiles(filter))) {
            entries.add(new ResourceNode(file, this.allEntries));
        }

        Launcher launcher = Launcher.getInstance();
        String s = (String) launcher.settings.sortOrder.content;
        FolderWatchScreen screen = this;
        // Two sort-order values choose ascending or descending; any other keeps the listFiles
        // order, which is not specified.
        if (s.equals(LiteralStrings.literals[1015])) {
            entries.sort(entryNameComparator);
        } else if (s.equals(LiteralStrings.literals[1016])) {
            entries.sort(entryNameComparator.reversed());
        }
        // Published as a whole new list, so readers never see a half-built one.
        screen.fileEntries = entries;
        screen.needsRebuild = true;
    }

    /**
     * Walks the node tree depth first: a node's own entries, then each child in turn.
     */
    private void applyFilter(ResourceNode i, String s) {
        Iterator iterator = i.entries.iterator();

        FileResourceEntry ii;
        while(iterator.hasNext()) {
            ii  = (FileResourceEntry) iterator.next();
            if (TextUtil2.stripColors(ii.getName().toLowerCase()).contains(s) || TextUtil2.stripColors(ii.getDescription()).toLowerCase().contains(s)) {
                this.addVisible(ii);
            }
        }

        iterator = i.children.iterator();

        while(iterator.hasNext()) {
            ResourceNode i1 = (ResourceNode) iterator.next();
            this.applyFilter(i1, s);
        }

    }

    @Override
    public final void handleMousePress(int i, int i1, int i2) {
        super.handleMousePress(i, i1, i2);
        // Clicks reach the search field only while it is enabled.
        if (this.searchField.enabled) {
            this.searchField.mouseClicked(i, i1, i2);
        }
    }

    /**
     * Sorts in place using the same sort-order setting as reloadFiles; other values leave the
     * order unchanged.
     */
    public static void sortEntries(List<FileResourceEntry> list) {
        Launcher launcher = Launcher.getInstance();
        String s = (String) launcher.settings.sortOrder.content;
        if (s.equals(LiteralStrings.literals[1015])) {
            list.sort(pathNameComparator);
        } else if (s.equals(LiteralStrings.literals[1016])) {
            list.sort(pathNameComparator.reversed());
        }

    }

    @Override
    public final void renderWidgets(int i, int i1, float f) {
        // Passing the current selection keeps the user inside the node they had opened.
        if (this.needsRebuild) {
            this.needsRebuild = false;
            // The folder was read again in the background: the list is built anew from it.
            this.setSelectedEntry(this.selectedEntry);
        }

        // The world is drawn behind the screen only when one exists and the background setting is
        // on.
        if (this.game.world != null && (Boolean) Launcher.getInstance().settings.backgroundSetting.content) {
            this.redrawScreen();
        } else {
            this.drawBackgroundTexture(0);
        }

        this.fileList.drawScreen(i, i1);
        this.selectionList.drawScreen(i, i1);
        this.hoverProgress = 0.0F;
        // In the wide layout each list takes about half the width, so empty-list messages are
        // centred at a quarter and three quarters of it.
        boolean wide = Launcher.getInstance().settings.showHidden.isEnabled();
        if (this.fileList.entries.isEmpty()) {
            TextField2 field = this.searchField;
            // The message depends on whether search text is present and whether the search found
            // anything; a pending rebuild overrides it.
            String message = field.text.isEmpty() ? LocalizedStrings.strings[29] : (this.visibleEntries.isEmpty() ? LiteralStrings.literals[1009] : LocalizedStrings.strings[29]);
            String s = message;
            if (this.needsRebuild) {
                s = LiteralStrings.literals[1010];
            }

            drawCenteredString(this.fontRenderer, ChatFormat.GRAY + LocalizedStrings.strings[29] + ChatFormat.RESET + s, wide ? this.width / 4 : this.width / 2 - 100, 60, 16777215);
        }

        if (this.selectionList.entries.isEmpty()) {
            String s = LiteralStrings.literals[1011];
            drawCenteredString(this.fontRenderer, ChatFormat.GRAY + LocalizedStrings.strings[29] + ChatFormat.RESET + s, wide ? this.width / 2 + this.width / 4 : this.width / 2 + 100, 60, 16777215);
        }

        // Each list's title is centred over the list, 14 pixels above its top.
        GuiScreenHandler.drawCenteredString(this.game.fontRenderer, this.selectionList.name, this.selectionList.left + this.selectionList.listWidth / 2, this.selectionList.top - 14, -1);
        GuiScreenHandler.drawCenteredString(this.game.fontRenderer, this.fileList.name, this.fileList.left + this.fileList.listWidth / 2, this.fileList.top - 14, -1);
        drawCenteredString(this.fontRenderer, UpdateInfo.translate(LiteralStrings.literals[1012]), this.width / 2 - 77, this.height - 26, 8421504);
        super.renderWidgets(i, i1, f);
        this.searchField.drawTextBox();
        // The hint is shown only while the field is enabled, unfocused and empty.
        if (this.searchField.enabled && !this.searchField.isFocused && this.searchField.text.isEmpty()) {
            Launcher launcher = Launcher.getInstance();
            GuiScreenHandler.drawString(this.fontRenderer, ChatFormat.GRAY + LocalizedStrings.strings[29] + ChatFormat.RESET + LiteralStrings.literals[1013], (Boolean) launcher.settings.showHidden.content ? 14 : this.width / 2 - 200, this.height - 65, 16777215);
        }

    }

    @Override
    public final void updateScreen() {
        // Half the width less margins, and the list height: a width of 430 gives (430 - 30) / 2 =
        // 200, and a height of 300 gives 174.
        int i = (this.width - 30) / 2;
        int i1 = this.height - 80 - 46;
        Launcher launcher = Launcher.getInstance();
        boolean wide;
        // Wide layout with width 430 puts the selection list at 430 - 200 - 12 = 218 with width
        // 202; otherwise it starts at 215 + 4 = 219 with width 200.
        int i3 = ((wide = launcher.settings.showHidden.isEnabled()) ? this.width - i - 12 : this.width / 2 + 4);
        int i4 = wide ? i + 2 : 200;
        // Runs before the selection list and search field exist, so fileList is built before its
        // name is refreshed below.
        this.setSelectedEntry(this.selectedEntry);
        // The list is 20 pixels taller when wide and width / 2 > 338, because the background
        // button then moves up beside the other option buttons instead of taking the row above
        // them.
        this.selectionList = new ResourcePackList(this, i3, 32, i4, i1 + (wide && this.width / 2 > 338 ? 20 : 0), 36, this.allEntries);

        // open folder button
        this.openFolderButton = new MenuButton(0, this.width / 2 - 154, this.height - 48, 150, 20, UpdateInfo.translate(LiteralStrings.literals[1002]));
        this.widgets.add(this.openFolderButton);

        // done button
        this.doneButton = new MenuButton(2, i3, this.height - 48, 200, 20, UpdateInfo.translate(LocalizedStrings.strings[821]));
        this.widgets.add(this.doneButton);

        this.fontRenderer.refresh(this.selectionList.name);
        this.fontRenderer.refresh(this.fileList.name);
        if ((Boolean) Launcher.getInstance().settings.showHidden.content) {
            this.searchField = new TextField2(this.fontRenderer, 10, this.height - 70, (this.width - 30) / 2, 18);
        } else {
            this.searchField = new TextField2(this.fontRenderer, this.width / 2 - 204, this.height - 70, 200, 18);
        }
        TextField2 field = this.searchField;
        // the search field is only usable at the top level
        boolean searchEnabled = this.selectedEntry == null && (Boolean) Launcher.getInstance().settings.searchEnabled.content;
        field.enabled = searchEnabled;

        this.toggleButton = new OptionButton(100, this.width / 2 + 4, this.height - 71, 114, 20, LiteralStrings.literals[1003] + Launcher.getInstance().modules.resourceEntry.styleNode.content);
        this.widgets.add(this.toggleButton);
        this.optionsHolder = new OptionButton(101, this.width / 2 + 118, this.height - 71, 86, 20, LiteralStrings.literals[1004] + ((Boolean) Launcher.getInstance().modules.resourceEntry.toggleValue.content ? LiteralStrings.literals[1005] : LocalizedStrings.strings[517]));
        this.widgets.add(this.optionsHolder);
        this.backgroundButton = new OptionButton(102, this.width / 2 + (wide && this.width / 2 > 338 ? 204 : 4), this.height - (wide && this.width / 2 > 338 ? 71 : 91), wide && this.width / 2 > 338 ? 138 : 200, 20, LiteralStrings.literals[1006] + ((Boolean) Launcher.getInstance().settings.backgroundSetting.content ? LiteralStrings.literals[1007] : LiteralStrings.literals[1008]));
        this.widgets.add(this.backgroundButton);
    }

    /**
     * Needs the search field that updateScreen creates.
     */
    public final boolean hasSearchText() {
        if (!this.searchField.text.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds a new file list for the given node, or for the top level when it is null.
     */
    public final void setSelectedEntry(ResourceNode selectedEntry) {
        this.selectedEntry = selectedEntry;
        Launcher launcher = Launcher.getInstance();
        // Bottom margin: 26 leaves room for the search field, 4 otherwise; at height 300 the list
        // is 194 or 216 pixels tall.
        int i = (Boolean) launcher.settings.searchEnabled.content ? 26 : 4;
        if (selectedEntry == null) {
            // On the first call from updateScreen the search field does not exist yet.
            if (this.searchField != null) {
                TextField2 field = this.searchField;
                Launcher launcher1 = Launcher.getInstance();
                boolean searchEnabled = (Boolean) launcher1.settings.searchEnabled.content;
                field.enabled = searchEnabled;
            }

            // A copy, so removeAll leaves the folder state's list untouched; entries already
            // selected are dropped by equality.
            this.matchingEntries = new ArrayList(ImmutableList.copyOf(this.folderState.entries));
            this.matchingEntries.removeAll(this.allEntries);
            if ((Boolean) launcher.settings.showHidden.content) {
                this.fileList = new ServerSelectionList(this, 10, 32, (this.width - 30) / 2, this.height - 80 - i, 36, this.matchingEntries, this.fileEntries, true);
            } else {
                this.fileList = new ServerSelectionList(this, this.width / 2 - 204, 32, 200, this.height - 80 - i, 36, this.matchingEntries, this.fileEntries, true);
            }
        } else {
            // This is the node's own list, not a copy, so the sort below reorders the node's
            // entries in place.
            this.matchingEntries = selectedEntry.entries;
            if ((Boolean) launcher.settings.showHidden.content) {
                this.fileList = new ServerSelectionList(this, 10, 32, (this.width - 30) / 2, this.height - 80 - i, 36, this.matchingEntries, selectedEntry.children, true);
            } else {
                this.fileList = new ServerSelectionList(this, this.width / 2 - 204, 32, 200, this.height - 80 - i, 36, this.matchingEntries, selectedEntry.children, true);
            }
        }

        // Sorts in place, which also reorders a selected node's entries.
        sortEntries(this.matchingEntries);
    }
}
