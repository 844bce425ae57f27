/*
 * Builds handles once, when the class loads: a class handle for LivingEntity with a field handle
 * on it, then a class handle for CreatureEntity with a method handle on it.
 */
package unnamed;

public final class StaticRegistry
{
    private RegistryEntry entry;
    private static ClassHandle classRef;
    private static FieldHandle fontRef;
    private static ClassHandle loaderTypeRef;
    private static MethodHandle registryRef;
    private static boolean registryFlag;
    private static boolean initialized;
    
    static {
        StaticRegistry.classRef = new ClassHandle(LivingEntity.class);
        new FieldHandle(StaticRegistry.classRef, StringTable.strings[593]);
        StaticRegistry.loaderTypeRef = new ClassHandle(CreatureEntity.class);
        new MethodHandle(StaticRegistry.loaderTypeRef, StringTable.strings[594]);
    }
}
