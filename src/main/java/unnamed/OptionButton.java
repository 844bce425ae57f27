package unnamed;

public final class OptionButton extends MenuButton {
    public OptionType option = null;
    private ValueCallable3 sprite;
    private ModelNode modelNode;
    private Notification2 layout;
    private FireChargeItem tooltip;
    private WidgetListener listener;


    public OptionButton(int id, int x, int y, String displayString) {
        this(id, x, y, 150, 20, displayString);
    }

    public OptionButton(int id, int x, int y, int width, int height, String displayString) {
        // Height is always 20 whatever is passed.
        super(id, x, y, width, 20, displayString);
    }

    public OptionButton(int id, int x, int y, OptionType owner, String displayString) {
        // Fixed at 150 by 20.
        super(id, x, y, 150, 20, displayString);
        this.option = owner;
    }
}
