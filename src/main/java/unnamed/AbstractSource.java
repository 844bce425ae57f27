/*
 * Abstract base whose subclasses implement load to produce a SampleSource.
 */
package unnamed;

public abstract class AbstractSource {
   private SourceConfig config;
   private ItemLoader loader;
   private UuidSessionHandler handler;


   public abstract SampleSource load() throws WrappedException2;
}
