package unnamed;

/**
 * The count kept for one RegistryEntry3, and the JSON body that goes with it, if any.
 */
public final class GuiState {
    public int count;
    public JsonValueAccessor body;
}
