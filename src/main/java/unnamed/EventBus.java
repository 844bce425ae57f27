package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class EventBus {
    private ConcurrentHashMap<Class<? extends ContextHolder>, CopyOnWriteArrayList<Consumer>> listeners = new ConcurrentHashMap<>();

    /** Whether the bus is on; the HUD editor offers the server modules' panel only while it is. */
    public boolean enabled = true;

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final <T extends ContextHolder> boolean subscribe(Class<T> eventType, Consumer<T> listener) {
        // computeIfAbsent makes concurrent first subscribers share one list. Adding the same
        // listener twice makes it run twice per post.
        return this.listeners.computeIfAbsent(eventType, type -> new CopyOnWriteArrayList<Consumer>()).add(listener);
    }

    public final void post(ContextHolder event) {
        try {
            Class type = event.getClass();

            // walk up the class hierarchy so listeners of supertypes are notified too
            while (type != null && type != ContextHolder.class) {
                CopyOnWriteArrayList typeListeners;
                if ((typeListeners = this.listeners.get(type)) != null) {
                    // Copy-on-write lets listeners subscribe or unsubscribe during dispatch. The
                    // loop keeps its snapshot, and no ConcurrentModificationException is thrown.
                    typeListeners.forEach((Consumer<Consumer>) (listener -> listener.accept(event)));
                }

                // Interfaces are never visited, only the superclass chain.
                type = type.getSuperclass();
            }
        } catch (Exception e) {
            System.out.println(StringTable5.stringTable[125] + event.getClass() + StringTable2.stringTable[2]);
            e.printStackTrace();
        }

    }

    public final <T extends ContextHolder> boolean unsubscribe(Class<T> eventType, Consumer<T> listener) {
        CopyOnWriteArrayList typeListeners;
        // Removes only the first matching registration.
        return (typeListeners = this.listeners.get(eventType)) != null && typeListeners.remove(listener);
    }
    /**
     * Whether a key binding setting other than node already holds key: the key binding rows
     * clear a key that would be bound twice.
     */
    public final boolean matches(StyleNode node, int key) {
        for (StyleNode other : Launcher.getInstance().moduleManager.valueRows.keySet()) {
            if (other != node && other.content instanceof Integer && (Integer) other.content == key) {
                return true;
            }
        }
        return false;
    }

    /** The same as matches, as the macro rows call it. */
    public final boolean handleKey(StyleNode node, int key) {
        return this.matches(node, key);
    }
}
