package unnamed;

import java.util.List;

/**
 * A resource manager whose packs can be replaced, telling its listeners each time they are.
 */
public interface ResultSink extends ResourceLocator {

    public abstract void sendEntry(Acceptor listener);

    public abstract void sendList(List packList);
}
