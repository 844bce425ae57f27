package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.lwjgl.opengl.GL11;

/**
 * Base of the overlay's modules: a named feature with its settings (the StyleNodes made with the
 * module as owner add themselves to children), the game events it listens to, and, for the ones
 * drawn on the HUD, a box that the HUD editor moves about: anchored to a point of the screen
 * (alignment), offset from it, and drawn at a scale. While a module is disabled its listeners
 * are off the event bus.
 */
public abstract class Widget2 {
    public final GameClient game = GameClient.getInstance();
    // The same client, under the name some modules read it by.
    public final GameClient defaults = this.game;
    public final String name;
    // The name the module list shows, and the description under it.
    public String label;
    public String pages;
    public final List<StyleNode> children = new ArrayList<>();
    // The settings editor's name for the same list.
    public final List<StyleNode> subEntries = this.children;
    // The categories the module is listed under.
    public String[] classes = new String[0];
    public ResourceLocation icon;
    public boolean enabled = true;
    // Kept off the HUD while the editor is closed.
    public boolean hidden;
    public boolean visible = true;
    public float width;
    public float height;
    public Node3 alignment = Node3.NONE;
    public float offsetX;
    public float offsetY;
    // Where the module starts out, and goes back to when reset.
    public Node3 defaultAnchor = Node3.NONE;
    public float defaultX;
    public float defaultY;
    // The scale the module is drawn at; the HUD editor drags its corners to change it. It is
    // kept apart from the module's listed settings.
    public final StyleNode scaleSetting;
    public final StyleNode headerElement;
    /** A node of the module's own, outside its settings list (ToastOverlay keeps a text in it). */
    public final StyleNode root;
    // Set while the mouse is over the module's box in the HUD editor, and while it is dragged.
    public boolean hovered;
    public boolean dragging;
    private final List<Object[]> listeners = new ArrayList<>();
    // Read by the settings editor (EntryListScreen). A group module (GroupWidget) shows its
    // settings behind one key bind row; a module with an owner is a copy that can be linked back
    // to it. The primary, secondary, extra and toggle values are the settings the editor leaves
    // off the rows, because the module's own box already shows them.
    public boolean isGroup;
    public boolean isHidden;
    public Widget2 owner;
    public StyleNode primaryValue;
    public StyleNode secondaryValue;
    public StyleNode extraValue;
    public boolean hasExtraValue;
    public StyleNode toggleValue;
    // The editor's heading for the module, and the names of the servers it is limited to.
    public String awaitingResult;
    // The name the editor's module list shows.
    public String title;
    public List<String> values;
    // The settings' values in the order they were set (StyleNode.setValue appends to it); the
    // first one of each setting, in the order of children, is what the editor's reset button
    // puts back.
    public final List<Object> defaultValues = new ArrayList<>();
    public final List<Object> entries = this.defaultValues;
    // The settings copied from the owner when linking: from linkSource to linkTarget.
    public StyleNode linkSource;
    public StyleNode linkTarget;
    public boolean linkMode;

    public Widget2(String name) {
        this.name = name;
        this.label = name;
        this.awaitingResult = name;
        this.title = name;
        this.scaleSetting = new StyleNode(new ArrayList<StyleNode>(), name).setValue(1.0F, true);
        this.headerElement = this.scaleSetting;
        this.root = new StyleNode(new ArrayList<StyleNode>(), name);
    }

    public final void setLabel(String label, float scale) {
        this.label = label;
        this.title = label;
        this.scaleSetting.setValue(scale, true);
    }

    /**
     * Calls the consumer with each event of the type the game posts, while the module is enabled.
     */
    public final <T extends ContextHolder> void addListener(Class<T> type, Consumer<T> listener) {
        this.listeners.add(new Object[]{type, listener});
        if (this.enabled) {
            Launcher.getInstance().eventBus.subscribe(type, listener);
        }
    }

    /**
     * Copies the source setting's value into the target, as a module with an owner takes the
     * owner's setting.
     */
    public final void applyLink(StyleNode source, StyleNode target) {
        if (source != null && target != null) {
            target.setValue(source.getValue(), true);
        }
    }

    // Links the module to its owner (turned on with the owner) or unlinks it.
    public final void applyLinkMode(boolean linked) {
        if (linked && this.owner != null) {
            this.setEnabled(this.owner.isEnabled());
        }
    }

    // The click sound of the editor's buttons.
    public final void playClick() {
        GameClient.getInstance().soundHandler.playSound(Particle3.createScaled(new ResourceLocation(LocalizedStrings.strings[440]), 1.0F));
    }

    // Turns the module on or off; a module may override it to act on the change, calling super.
    public void setEnabled(boolean enabled) {
        if (enabled == this.enabled) {
            return;
        }
        this.enabled = enabled;
        if (enabled) {
            this.registerListeners();
        } else {
            this.unregisterListeners();
        }
    }

    // Puts the module's listeners on the event bus.
    @SuppressWarnings("unchecked")
    public void registerListeners() {
        EventBus bus = Launcher.getInstance().eventBus;
        for (Object[] entry : this.listeners) {
            bus.subscribe((Class<ContextHolder>)entry[0], (Consumer<ContextHolder>)entry[1]);
        }
    }

    // Takes the module's listeners off the event bus.
    @SuppressWarnings("unchecked")
    public void unregisterListeners() {
        EventBus bus = Launcher.getInstance().eventBus;
        for (Object[] entry : this.listeners) {
            bus.unsubscribe((Class<ContextHolder>)entry[0], (Consumer<ContextHolder>)entry[1]);
        }
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isHidden() {
        return this.hidden;
    }

    public final void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final void setClasses(String[] classes) {
        this.classes = classes;
    }

    public final void setClasses(String first, String second) {
        this.setClasses(new String[]{first, second});
    }

    public final void setCategory(Category category) {
        this.setClasses(new String[]{category.name()});
    }

    // The module's icon in the module list, and the size of its box.
    public final void setBounds(ResourceLocation icon, int width, int height) {
        this.icon = icon;
        this.setSize((float)width, (float)height);
    }

    // The anchor the module starts at.
    public final void setBounds(Node3 alignment) {
        this.alignment = alignment;
        this.defaultAnchor = alignment;
    }

    public final void setAlignment(Node3 alignment) {
        this.setBounds(alignment);
    }

    // Moves the anchor only; the HUD editor keeps the box in place by fixing the offset.
    public final void applyAlignment(Node3 alignment) {
        this.alignment = alignment;
    }

    public final void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public final void setOffset(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    // The offset the module starts at.
    public final void setPosition(float offsetX, float offsetY) {
        this.setOffset(offsetX, offsetY);
        this.defaultX = offsetX;
        this.defaultY = offsetY;
    }

    public final float getScale() {
        return this.scaleSetting.getFloat();
    }

    /**
     * The top left corner of the box in the module's scaled coordinates (screen pixels of the
     * resolution divided by the scale): the anchor point of the screen, less the same point of
     * the box. With clamp, plus the offset (in screen pixels) and kept on the screen; without,
     * the place the editor's clamps add the offset to.
     */
    public final float[] computePosition(ZoomScaler resolution, boolean clamp) {
        float screenWidth = (float)resolution.scaleX / this.getScale();
        float screenHeight = (float)resolution.scaleY / this.getScale();
        Node3 anchor = this.alignment == null ? Node3.NONE : this.alignment;
        float x = anchor.fractionX * (screenWidth - this.width);
        float y = anchor.fractionY * (screenHeight - this.height);
        if (clamp) {
            x += this.offsetX / this.getScale();
            y += this.offsetY / this.getScale();
            x = Math.max(0.0F, Math.min(x, screenWidth - this.width));
            y = Math.max(0.0F, Math.min(y, screenHeight - this.height));
        }
        return new float[]{x, y};
    }

    // Moves and scales the GL matrix so that the module draws its box from 0, 0.
    public final void setAlignment(ZoomScaler resolution) {
        float[] position = this.computePosition(resolution, true);
        GL11.glScalef(this.getScale(), this.getScale(), 1.0F);
        GL11.glTranslatef(position[0], position[1], 0.0F);
    }

    public final void applyTransform(ZoomScaler resolution) {
        this.setAlignment(resolution);
    }

    public final void onRender(ZoomScaler resolution) {
        this.setAlignment(resolution);
    }

    public final void updatePosition(ZoomScaler resolution) {
        this.setAlignment(resolution);
    }

    // Clears the colour that earlier drawing left, so the module's text and boxes keep their own.
    public final void prepareRender() {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
