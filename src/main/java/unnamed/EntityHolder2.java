package unnamed;

/**
 * Holds four private fields and adds no behaviour of its own.
 */
public class EntityHolder2 extends StateBase {
    
    private DeferredCall gravity;
	private ChairModel velocity;
	private MessageScreen position;
	private ClassPathLoader bounds;

}
