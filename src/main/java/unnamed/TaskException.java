package unnamed;

/**
 * Thrown by a Task whose work failed.
 */
public class TaskException extends Exception {
}
