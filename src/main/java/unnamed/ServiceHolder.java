package unnamed;

/**
 * Holds four private references to collaborators; no methods are declared here.
 */
public final class ServiceHolder extends AbstractLabeledItem
{
private ColorBlender registry;
private FileEntry2 handler;
private NodeTickHandler resolver;

private LanguageLoader loader;
}
