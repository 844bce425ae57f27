package unnamed;

/**
 * Named only as the parameter type of PacketHandler3.onPack, which nothing implements or calls, so it has no members.
 */
public final class ResourcePack3
{
}
