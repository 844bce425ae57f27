package unnamed;

/**
 * The kinds of cosmetic the overlay's backend hands out: a cape, wings, an emote, or another
 * cosmetic worn on the player model.
 */
public enum NetworkLayer {
    CAPE,
    WINGS,
    EMOTE,
    COSMETIC;

    // The kind a backend packet names, by its constant's name in any case; null for an unknown one.
    public static NetworkLayer readString(String name) {
        for (NetworkLayer layer : values()) {
            if (layer.name().equalsIgnoreCase(name)) {
                return layer;
            }
        }
        return null;
    }
}
