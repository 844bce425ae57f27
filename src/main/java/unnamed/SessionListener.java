package unnamed;

/**
 * Where a save keeps its players: each player's data is read back into the player, written from
 * it, and the names of the players saved there can be listed.
 */
public interface SessionListener {
    /** Reads the player's saved data into the player; null when none is saved. */
    NbtCompound resolve(AbstractPlayer player);

    /** Writes the player's data. */
    void process(AbstractPlayer player);

    /** The names under which players are saved. */
    String[] names();

    /** resolve, process and names under the names the player list calls them by. */
    default NbtCompound readPlayerData(AbstractPlayer player) {
        return this.resolve(player);
    }

    default void savePlayerData(AbstractPlayer player) {
        this.process(player);
    }

    default String[] getAvailablePlayerNames() {
        return this.names();
    }
}
