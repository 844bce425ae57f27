package unnamed;

/**
 * Posted on the overlay's event bus at the start of every game tick. Holds four private fields
 * and adds no behaviour of its own.
 */
public class EntityHolder2 extends ContextHolder {
    
    private DeferredCall gravity;
	private ChairModel velocity;
	private MessageScreen position;
	private ClassPathLoader bounds;

}
