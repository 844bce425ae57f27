/*
 * Holds four private references and declares no methods.
 */
package unnamed;

public final class SessionData {
    private ConfigSection configC;
    private ConfigException2 configB;
    private RegionFileCache configA;
    private SoundCategory configD;
}
