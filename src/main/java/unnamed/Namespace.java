package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class Namespace {
    public static String[] literals = new String[862];

    static {
        for (int i = 0; i < literals.length; i++) {
            literals[i] = "Namespace.literals[" + i + "]";
        }
        literals[860] = java.util.UUID.nameUUIDFromBytes(literals[860].getBytes(java.nio.charset.StandardCharsets.UTF_8)).toString(); // read as a UUID (PathfindingCreature.sharedUuid)
    }
}
