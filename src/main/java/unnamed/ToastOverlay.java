/*
 * Shows timed notifications as a row or column of 36-pixel cells. Real toasts live in one static
 * list that show() fills: a repeat with the same name and slot restarts its timer instead of
 * adding another cell. EntityHolder2 events drop expired entries from both lists. ValueHolder
 * events draw the real toasts. ScreenOverlayEvent events draw two sample toasts, but only while no
 * real toast exists. Style nodes set in the constructor choose the layout, the colour mode and the
 * colour value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public final class ToastOverlay extends Widget2 {
    /**
     * Static, so show() can add without an instance, and every ToastOverlay draws the same toasts.
     */
    private static List<Notification2> activeToasts = new ArrayList<>();
    /**
     * Per instance, and filled only by renderPending while activeToasts is empty.
     */
    private List<Notification2> pendingToasts = new ArrayList<>();
    public StyleNode firstButton;
    private StyleNode scrollBar;
    private StyleNode secondButton;
    public StyleNode toggleButton;
    public StyleNode sliderButton;

    /**
     * The isEmpty checks only skip building an iterator; removeIf would also be fine on an empty
     * list.
     */
    public final void onEntityExpired(EntityHolder2 holder) {
        if (!activeToasts.isEmpty()) {
            activeToasts.removeIf(Notification2::isExpired);
        }
        if (!this.pendingToasts.isEmpty()) {
            this.pendingToasts.removeIf(Notification2::isExpired);
        }
    }

    public final void renderOverlay(ValueHolder holder) {
        // Skips drawing when unfocused, or when hidden unless the origin is an EditorScreen.
        if (!this.isEnabled() || this.hidden && !(this.game.currentScreen instanceof EditorScreen)) {
            return;
        }
        // The push and pop pair wraps all drawing, so later rendering never inherits this widget's
        // matrix changes.
        GL11.glPushMatrix();
        if (activeToasts.size() > 0) {
            this.setAlignment(holder.value);
            boolean vertical = ((String) this.secondButton.content).equalsIgnoreCase(ConstantKeys.stringTable[796]);
            // Each cell is 36 pixels, and the long side grows with the count. For 3 toasts, a
            // column is 36 x 107 and a row is 108 x 35; the minus one applies only to the height.
            this.setSize(vertical ? 36 : activeToasts.size() * 36, (vertical ? activeToasts.size() * 36 : 36) - 1);
            for (int i = 0; i < activeToasts.size(); i++) {
                Notification2 toast = activeToasts.get(i);
                if (((String) this.secondButton.content).equalsIgnoreCase(ConstantKeys.stringTable[796])) {
                    // width / 2 - 18 centres a 36-wide cell horizontally. The vertical offset i *
                    // 36 stacks the cells downward.
                    toast.render(this.firstButton, this.width / 2.0F - 18.0F, i * 36, this.scrollBar.getColor());
                } else {
                    toast.render(this.firstButton, i * 36, 0.0F, this.scrollBar.getColor());
                }
            }
        } else if (!(this.game.currentScreen instanceof EditorScreen)) {
            // With no toasts, a 50 x 24 box is kept unless the origin is an EditorScreen.
            this.setSize(50.0F, 24.0F);
            this.setAlignment(holder.value);
        }
        GL11.glPopMatrix();
    }

    public ToastOverlay() {
        super(LangKeys.stringTable[1021]);
        this.setAlignment(Node3.TOP_RIGHT);
        this.setPosition(0.0F, 5.0F);
        this.root.setValue(ConstantKeys.stringTable[533], true);
        StyleNode node = new StyleNode(this, LangKeys.stringTable[1022]).setValue(AttributeStrings.strings[680], true);
        node.stringValues = new String[]{AttributeStrings.strings[680], AttributeStrings.strings[681],
                AttributeStrings.strings[682]};
        this.firstButton = node;
        node = new StyleNode(this, ConstantKeys.stringTable[795]).setValue(FallbackStrings.stringTable[70], true);
        node.stringValues = new String[]{ConstantKeys.stringTable[796], FallbackStrings.stringTable[70]};
        this.secondButton = node;
        this.toggleButton = new StyleNode(this, LangKeys.stringTable[1023]).setValue(Boolean.TRUE, true);
        // Integer setting with default 1 and a range from 0 to 3, grouped under the advanced
        // category.
        node = new StyleNode(this, CommandMessages.stringTable[317]).setValue(Integer.valueOf(1), true)
                .setKeyAndValue(Integer.valueOf(0), Integer.valueOf(3));
        node.parentValue = SettingCategory.ADVANCED;
        this.sliderButton = node;
        // Colour value with default -1 and the full int range. It is passed to every toast render
        // through getColor.
        node = new StyleNode(this, StringTable3.strings[0]).setValue(Integer.valueOf(-1), true)
                .setKeyAndValue(Integer.valueOf(Integer.MIN_VALUE), Integer.valueOf(Integer.MAX_VALUE));
        // This colour setting applies only while firstButton holds its third choice.
        node.condition = () -> this.firstButton.content.equals(AttributeStrings.strings[682]);
        this.scrollBar = node;
        this.pages = StringTable3.strings[1];
        this.setClasses(new String[]{StringTable3.strings[2]});
        // Real toasts are drawn on ValueHolder events, samples on ScreenOverlayEvent events.
        this.addListener(EntityHolder2.class, this::onEntityExpired);
        this.addListener(ScreenOverlayEvent.class, this::renderPending);
        this.addListener(ValueHolder.class, this::renderOverlay);
        this.setVisible(true);
    }

    // Refreshes an existing toast with the same name and slot, or adds a new one
    public static void show(String string, long l, int index) {
        for (Notification2 toast : activeToasts) {
            // A match needs the same slot and the same name, ignoring case. The same name in
            // another slot adds a new toast.
            if (toast.displayName.equalsIgnoreCase(string) && toast.slot == index) {
                toast.startTime = System.currentTimeMillis();
                toast.duration = l;
                return;
            }
        }
        // The arguments are in the order name, slot, duration.
        activeToasts.add(new Notification2(string, index, l));
    }

    public final void renderPending(ScreenOverlayEvent holder) {
        if (!this.isEnabled()) {
            return;
        }
        if (activeToasts.isEmpty()) {
            GL11.glPushMatrix();
            // Sample toasts shown while there are no real ones
            if (this.pendingToasts.isEmpty()) {
                // The samples are added again after onEntityExpired clears them, so the preview
                // keeps showing while there are no real toasts.
                this.pendingToasts.add(new Notification2(StringTable3.strings[3], 283, 30000L));
                this.pendingToasts.add(new Notification2(CommandMessages.stringTable[194], 368, 12000L));
            }
            this.setAlignment(holder.value);
            boolean vertical = ((String) this.secondButton.content).equalsIgnoreCase(ConstantKeys.stringTable[796]);
            // The sizing matches renderOverlay, so the preview box takes the same shape as real
            // toasts would.
            this.setSize(vertical ? 36 : this.pendingToasts.size() * 36, (vertical ? this.pendingToasts.size() * 36 : 36) - 1);
            for (int i = 0; i < this.pendingToasts.size(); i++) {
                Notification2 toast = this.pendingToasts.get(i);
                if (((String) this.secondButton.content).equalsIgnoreCase(ConstantKeys.stringTable[796])) {
                    toast.render(this.firstButton, this.width / 2.0F - 18.0F, i * 36, this.scrollBar.getColor());
                } else {
                    toast.render(this.firstButton, i * 36, 0.0F, this.scrollBar.getColor());
                }
            }
            GL11.glPopMatrix();
        }
    }
}
