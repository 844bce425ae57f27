package unnamed;

/**
 * Named only as the type of the unused field MobRenderer4.helper; nothing calls it, so it has no
 * members.
 */
public interface BoatRenderHelper {
}
