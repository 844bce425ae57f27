/*
 * Declares an onEvent callback whose default body does nothing.
 */
package unnamed;

public interface Resource {

    default void onEvent(PacketRegistry registry) {
    }

}
