/*
 * Unit of work whose execute may fail with a TaskException.
 */
package unnamed;

public interface Task {
   void execute() throws TaskException;
}
