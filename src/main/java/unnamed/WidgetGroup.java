package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Widget container with callbacks that needs to be given a list of children
public class WidgetGroup<T extends AbstractWidget> extends AbstractWidget {
    // List of children for callbacks
    public List<T> children;

    /**
     * Copies the given elements into a fresh list, so later changes to the passed list do not
     * affect the children; elements are not type-checked.
     */
    public WidgetGroup(List list) {
        this.children = new ArrayList<>();
        children.addAll(list);
    }

    @Override
    public void tick() {
        children.forEach(AbstractWidget::tick);
    }

    // Run all callback for mouse click
    @Override
    public boolean mouseClicked(float mouseX, float mouseY, int button, boolean enabled) {
        if(!enabled) return false;

        boolean done = false;
        Iterator it = this.children.iterator();

        // Children are asked in list order and the first one that returns true ends the loop, so
        // later children never see that click.
        while(!done && it.hasNext()) {
            AbstractWidget widget = (AbstractWidget)it.next();
            done = widget.mouseClicked(mouseX, mouseY, button, enabled);
        }

        return done;
    }

    @Override
    public void update() {
        this.children.forEach(AbstractWidget::update);
    }

    // Run all callback for mouse released
    @Override
    public boolean mouseReleased(float mouseX, float mouseY, int button, boolean enabled) {
        if(!enabled) return false;

        boolean done = false;
        Iterator it = this.children.iterator();

        while(!done && it.hasNext()) {
            AbstractWidget widget = (AbstractWidget)it.next();
            done = widget.mouseReleased(mouseX, mouseY, button, enabled);
        }

        return done;
    }

    // Run all callback for key typed
    @Override
    public void keyTyped(char chr, int key) {
        // Unlike clicks, every child always receives the key.
        children.forEach((c) -> {
            c.keyTyped(chr, key);
        });
    }

    // Draw all children widgets
    @Override
    public void render(float mouseX, float mouseY, boolean hovered) {
        AbstractWidget widget;
        // Drawing happens in the loop's update step, so each child is drawn right after it is
        // fetched; an empty group draws nothing.
        for(Iterator it = this.children.iterator(); it.hasNext(); widget.render(mouseX, mouseY, hovered)) {
            widget = (AbstractWidget)it.next();
        }
    }
}
