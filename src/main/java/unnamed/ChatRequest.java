/*
 * Carries one chat message between a sender and a receiver. The four-argument constructor records
 * sender, receiver and message and marks it unsent, while the empty one leaves every field at its
 * default.
 */
package unnamed;

public class ChatRequest {
    private String message;
    private ConnectionHandler receiver;
    private ChatStatus status;
    private CachedResource sender;
    private ConfigHolder5 retries;
    private SignEditScreen timeout;
    private ThreadSafeListHolder callback;
    private boolean sent;
    private TextureResizer queue;
    private MapKeySetView keys;

    public ChatRequest(ThreadSafeListHolder callback, CachedResource sender, ConnectionHandler receiver, String message) {
        this.sender = sender;
        this.receiver = receiver;
        this.message = message;
        this.sent = false;
    }

    public ChatRequest() {
    }
}
