package unnamed;

/**
 * The pack screen's two list options as FolderWatchScreen reads them (ModuleManager.resourceEntry):
 * the sort order its first button cycles through, and the wide layout its second button turns on
 * and off. Both are the client settings' own nodes.
 */
public final class PackListOptions {
    public final StyleNode styleNode;
    public final StyleNode toggleValue;

    public PackListOptions(ClientSettings settings) {
        this.styleNode = settings.sortOrder;
        this.toggleValue = settings.showHidden;
    }
}
