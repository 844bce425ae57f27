package unnamed;

/**
 * What a JsonNode shows when its text is hovered: an action and the node it shows.
 */
public final class PairKey2 {
    public final ClipboardFlavors action;
    public final ArgumentNode value;

    public PairKey2(ClipboardFlavors action, ArgumentNode value) {
        this.action = action;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PairKey2)) return false;

        PairKey2 that = (PairKey2) o;
        return this.action == that.action && (this.value != null ? this.value.equals(that.value) : that.value == null);
    }

    @Override
    public int hashCode() {
        int i = this.action != null ? this.action.hashCode() : 0;
        return 31 * i + (this.value != null ? this.value.hashCode() : 0);
    }
}
