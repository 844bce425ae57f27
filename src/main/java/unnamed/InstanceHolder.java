/*
 * Creates one shared instance in a public static field when the class is first initialized.
 */
package unnamed;

public final class InstanceHolder
{
    private static InstanceKind type;
    public static InstanceHolder instance;
    
    static {
        final InstanceKind defaultKind = InstanceKind.DEFAULT;
        InstanceHolder.instance = new InstanceHolder();
    }
}
