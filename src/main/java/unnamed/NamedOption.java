package unnamed;

/**
 * The dropper's block entity: a dispenser's inventory under the dropper's own name.
 */
public final class NamedOption extends DispenserBlockEntity {
    @Override
    public String describe() {
        // A custom name wins, as for the dispenser.
        if (this.isEmpty2()) {
            return this.customName;
        }
        return "container.dropper";
    }
}
