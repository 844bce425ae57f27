package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A module whose settings are made while it runs: the entries it has made so far, and the place
 * (cursorHandle, from 1) where the next one goes. The settings editor's reset empties it.
 */
public abstract class EditableModule extends Widget2 {
    public final List<StyleNode> settings = new ArrayList<>();
    public int cursorHandle = 1;

    public EditableModule(String name) {
        super(name);
    }
}
