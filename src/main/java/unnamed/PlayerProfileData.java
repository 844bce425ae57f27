package unnamed;

/**
 * Named only as the type of the unused fields BoatEntity.profile and ConnectedTextures.tileCount;
 * nothing calls it, so it has no members.
 */
public final class PlayerProfileData {
}
