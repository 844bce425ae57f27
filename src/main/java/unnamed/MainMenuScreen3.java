package unnamed;

/**
 * The main menu, under the name the overlay's list screens (PagedListScreen, EntryListPanel,
 * ListPickerScreen) return to with their back buttons.
 */
public final class MainMenuScreen3 extends TitleScreen {
}
