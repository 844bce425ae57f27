package unnamed;

/**
 * The client's side of what the player does that the server must carry out: the game mode the
 * server gave the player, and the creative inventory's changes, which the client makes itself
 * and sends on to the server (ShortTagEntry: a slot and the stack now in it; slot -1 drops it).
 */
public final class PlayerController {
    private final GameClient game;
    private final ConnectionHandler connection;
    public FacingDirection gameType = FacingDirection.SURVIVAL;
    // The same game mode, under the name the HUD reads it by.
    public FacingDirection settings = this.gameType;
    public FacingDirection model = this.gameType;

    public PlayerController(GameClient game, ConnectionHandler connection) {
        this.game = game;
        this.connection = connection;
    }

    /**
     * Takes the game mode the server sent, and gives the player the abilities that come with it.
     */
    /** Whether the game mode shows the survival HUD (survival or adventure), as the saturation HUD asks it. */
    public final boolean fullSecondScreen() {
        return this.gameType.shouldDrawHud();
    }

    public final void setGameType(FacingDirection type) {
        this.gameType = this.settings = this.model = type;
        if (this.game.player != null) {
            type.applyAbilities(this.game.player.abilities);
        }
    }

    /**
     * Tells the server what the creative inventory put into the slot; in any other mode nothing is
     * sent, as only there may the client choose what a slot holds.
     */
    public final void setSlotStack(ItemStack2 stack, int slot) {
        if (this.gameType.isCreative()) {
            this.connection.sendPacket(new ShortTagEntry(slot, stack));
        }
    }

    /**
     * Throws the stack out of the creative inventory into the world; in any other mode the
     * server drops items itself, so nothing is sent.
     */
    public final void dropStack(ItemStack2 stack) {
        if (this.gameType.isCreative() && stack != null) {
            this.connection.sendPacket(new ShortTagEntry(-1, stack));
        }
    }
}
