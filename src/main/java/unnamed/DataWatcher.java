package unnamed;

/**
 * What an EntryListOverlay hands its work to: it is refreshed when the overlay opens, gets the part
 * of each button pressed, the key codes typed and the drawing.
 */
public interface DataWatcher {
    void refresh();

    void addWidget(ModelPart part);

    void handleKey(int keyCode);

    void render(int mouseX, int mouseY, float partialTicks);
}
