/*
 * Carries a public name, a value and an enabled flag; the constructor takes the value first and
 * the name second.
 */
package unnamed;

public final class ConfigEntry3
{
    private Builder       builder;
    private Pair          pair;
    private IslandLayer   island;
    public String         name;
    public String         value;
    private ValueSink     sink;
    private FloatOption   option;
    public boolean        enabled;
    private MapGenerator2 generator;
    
    public ConfigEntry3(final String value, final String name) {
        this.value = value;
        this.name = name;
    }
}
