package unnamed;

public final class StaticRegistry
{
    private RegistryEntry entry;
    private static LazyClassRef classRef;
    private static FieldAccessor fontRef;
    private static LazyClassRef loaderTypeRef;
    private static LazyMethodResolver registryRef;
    private static boolean registryFlag;
    private static boolean initialized;
    
    static {
        // Lazy references to LivingEntity and CreatureEntity members are set up once, on first
        // class load.
        StaticRegistry.classRef = new LazyClassRef(LivingEntity.class);
        new FieldAccessor(StaticRegistry.classRef, StringTable.strings[593]);
        StaticRegistry.loaderTypeRef = new LazyClassRef(CreatureEntity.class);
        new LazyMethodResolver(StaticRegistry.loaderTypeRef, StringTable.strings[594]);
    }
}
