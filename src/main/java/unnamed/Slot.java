/*
 * Registry entry that pairs a name and argument node with an item type, exposed through itemType.
 */
package unnamed;

public final class Slot extends RegistryEntry3 {
    private NonInteractiveTile world;
    public Actor itemType;
    private SettingsViewer tileState;
    
    public Slot(String name, ArgumentNode argumentNode, Actor itemType) {
        super(name, argumentNode);
        this.itemType = itemType;
    }
}
