package unnamed;

/**
 * Base of the widgets that a ScaledWidgetContainer holds as children: a rectangle in the
 * container's scaled coordinates that is drawn, ticked and handed the mouse and keyboard events.
 * The container passes, with each event, whether no other child lies above the widget there.
 */
public abstract class AbstractWidget {
    public float x;
    public float y;
    public float width;
    public float height;
    // The game the widget is shown in, for its sounds and screens.
    public GameClient client = GameClient.getInstance();
    // The overlay, for its fonts, settings and friends.
    public Launcher launcher = Launcher.getInstance();

    public void setBounds(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public boolean isMouseOver(float mouseX, float mouseY) {
        return mouseX >= this.x && mouseX < this.x + this.width && mouseY >= this.y && mouseY < this.y + this.height;
    }

    public void render(float mouseX, float mouseY, boolean hovered) {
    }

    // Returns whether the widget used the click, so that the container hands it to no other.
    public boolean mouseClicked(float mouseX, float mouseY, int button, boolean hovered) {
        return false;
    }

    public boolean mouseReleased(float mouseX, float mouseY, int button, boolean hovered) {
        return false;
    }

    public void keyTyped(char typedChar, int keyCode) {
    }

    // Once per game tick.
    public void tick() {
    }

    // Once per frame, before drawing.
    public void update() {
    }

    // After a click that no widget used, each widget learns where it fell.
    public void updateFocus(float mouseX, float mouseY) {
    }

    // When the screen holding the widget opens.
    public void initComponents() {
        this.init();
    }

    // When the screen holding the widget closes.
    public void onGuiClosed() {
        this.onClose();
    }

    // The names the overlay's chat and music panels give the hooks above.
    public void init() {
    }

    public void onClose() {
    }

    // When the mouse button is let go anywhere on the screen.
    public void onMouseReleased() {
        this.handleScrollEnd();
    }

    public void handleScrollEnd() {
    }

    // Where the pointer now is; returns whether the widget used the move.
    public boolean mouseMoved(float mouseX, float mouseY) {
        return this.handleMouseMove(mouseX, mouseY);
    }

    public boolean handleMouseMove(float mouseX, float mouseY) {
        return false;
    }

    public final void postRender(float mouseX, float mouseY, boolean hovered) {
        this.render(mouseX, mouseY, hovered);
    }

    public final void handleKeyTyped(char typedChar, int keyCode) {
        this.keyTyped(typedChar, keyCode);
    }

    public final boolean handleMouseClick(float mouseX, float mouseY, int button, boolean hovered) {
        return this.mouseClicked(mouseX, mouseY, button, hovered);
    }

    public final void setPlacement(float x, float y, float width, float height) {
        this.setBounds(x, y, width, height);
    }
}
