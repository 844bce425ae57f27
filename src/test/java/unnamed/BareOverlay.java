package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The overlay's main object (Launcher) for tests, made without its start: it answers what a tick
 * of the world or the player asks of it, with its movement module off, its ore filter not in use
 * and an event bus nobody listens to.
 */
final class BareOverlay {
    private BareOverlay() {
    }

    /** Makes the bare overlay the one Launcher.getInstance gives. */
    static void install() throws Exception {
        Class<?> unsafe = Class.forName("sun.misc.Unsafe");
        Field theUnsafe = unsafe.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Method allocate = unsafe.getMethod("allocateInstance", Class.class);
        Object maker = theUnsafe.get(null);
        Launcher overlay = (Launcher) allocate.invoke(maker, Launcher.class);
        ModuleManager modules = (ModuleManager) allocate.invoke(maker, ModuleManager.class);
        ClientSettings settings = (ClientSettings) allocate.invoke(maker, ClientSettings.class);
        settings.blockFilter = (WhitelistGenerator) allocate.invoke(maker, WhitelistGenerator.class);
        set(ModuleManager.class, "movementModule", modules, allocate.invoke(maker, MenuScreen3.class));
        set(Launcher.class, "modules", overlay, modules);
        set(Launcher.class, "settings", overlay, settings);
        set(Launcher.class, "eventBus", overlay, new EventBus());
        set(Launcher.class, "instance", null, overlay);
    }

    /** Leaves no overlay behind for the other tests. */
    static void remove() throws Exception {
        set(Launcher.class, "instance", null, null);
    }

    private static void set(Class<?> type, String name, Object target, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
