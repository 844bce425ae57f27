package unnamed;

/**
 * A module that stands for a group of settings: the settings editor shows them behind one key bind
 * row, read from groupValue.
 */
public abstract class GroupWidget extends Widget2 {
    public StyleNode groupValue;

    public GroupWidget(String name) {
        super(name);
        this.isGroup = true;
    }
}
