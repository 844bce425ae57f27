/*
 * Holds three private references and has no methods or other behaviour.
 */
package unnamed;

public final class ResourceHolder4 {

    private EntityPositionPacket primary;
    private HexDigits secondary;
    private MobSpawnRegistry tertiary;

}
