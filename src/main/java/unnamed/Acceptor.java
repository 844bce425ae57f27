package unnamed;

/**
 * One-method callback that receives a ReloadContext.
 */
public interface Acceptor {
    
    public void visit(ReloadContext context);

}
