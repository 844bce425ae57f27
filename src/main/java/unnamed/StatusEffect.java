package unnamed;

/**
 * The potion effects the camera controller's fog checks, picked from the potion registry by id:
 * 15 blinds (its fog closes in), 16 lets the player see in the dark.
 */
public final class StatusEffect {
	public static final Potion BLINDNESS = Potion.potionRegistry[15];
	public static final Potion NIGHT_VISION = Potion.potionRegistry[16];
}
