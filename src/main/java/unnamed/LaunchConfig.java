/*
 * Plain data holder for launch settings: public fields for directories, JVM arguments, main
 * module, version and a timestamp, with no behavior.
 */
package unnamed;

public final class LaunchConfig
{
    public String assetsDir;
    public String[] jvmArgs;
    private FlockingMob assetIndex;
    public String mainModule;
    public PriorityLevel mainType;
    private SpecParser javaPath;
    public long timestamp;
    private BaseScreen libraryDir;
    public String versionId;
    public String workingDir;
    public String displayName;
}
