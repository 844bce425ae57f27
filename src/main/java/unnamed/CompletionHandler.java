package unnamed;

/**
 * Told when a network write that FutureCompletionListener2 watches has finished, whether it
 * succeeded or not, and handed the node that write was about.
 */
public interface CompletionHandler {
   void handleCompletion(ConnectionNode node);
}
