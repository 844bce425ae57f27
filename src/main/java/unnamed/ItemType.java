package unnamed;

/**
 * Asked by MethodProbe which Java runs the program. Otherwise only the type of fields that nothing
 * reads (ChestGui, ChildLink, NamedNode, RedstoneWireBlock2, SetBlockCommand2).
 */
public final class ItemType {

    /**
     * Whether this is a Java 1.0 or 1.1, which have no inheritable thread locals.
     */
    public static boolean isJava1() {
        String version = System.getProperty("java.version", "");
        return version.startsWith("1.0") || version.startsWith("1.1");
    }
}
