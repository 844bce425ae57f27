package unnamed;

/**
 * One-method callback that receives a ResourceLocator.
 */
public interface Acceptor {
    
    public void visit(ResourceLocator context);

}
