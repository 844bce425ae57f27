/*
 * Holds a single private ItemFlag reference and declares no behavior.
 */
package unnamed;

public class ContextHolder {

   private ItemFlag connection;
}
