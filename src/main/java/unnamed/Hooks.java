package unnamed;

/**
 * The points where a creature tells a mod loader's event bus what it does, or asks it: a new
 * attack target, whether it may despawn, and the loader's default and deny answers. No mod
 * loader is part of this build, so an event reaches no one and every question gets no answer
 * (null), which the callers take as the loader's default.
 */
public final class Hooks {
    public static final Object SET_ATTACK_TARGET = new Object();
    public static final Object CAN_DESPAWN = new Object();
    public static final Object RESULT_DEFAULT = new Object();
    public static final Object RESULT_DENY = new Object();

    private Hooks() {
    }

    /** Announces the event under the key; without a loader nobody listens. */
    public static void fire(Object key, Object... args) {
    }

    /** The loader's value under the key; none without a loader. */
    public static Object resolve(Object key) {
        return null;
    }

    /** The loader's answer to the question under the key; none without a loader. */
    public static Object query(Object key, Object... args) {
        return null;
    }
}
