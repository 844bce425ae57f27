package unnamed;

/**
 * The type of the unused fields StateChangeHandler.holder, Priority.tag and EnumSwitchMap4.state,
 * and of the overlay's entries that GameOverScreen walks (reading their model); nothing here reads
 * or sets it.
 */
public class ResourceHolder {
}
