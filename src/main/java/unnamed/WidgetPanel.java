package unnamed;

public final class WidgetPanel extends MenuButton {
    public OptionType owner = null;
    private ValueCallable3 sprite;
    private ModelNode modelNode;
    private Notification2 layout;
    private ParticleSpawnBlock tooltip;
    private WidgetListener listener;


    public WidgetPanel(int id, int x, int y, int width, int height, String displayString) {
        // Height is always 20 whatever is passed.
        super(id, x, y, width, 20, displayString);
    }

    public WidgetPanel(int id, int x, int y, OptionType owner, String displayString) {
        // Fixed at 150 by 20.
        super(id, x, y, 150, 20, displayString);
        this.owner = owner;
    }
}
