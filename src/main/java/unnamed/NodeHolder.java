/*
 * Adds eight private fields of assorted types to AbstractNode, with no methods or constructor of
 * its own, and nothing here sets them.
 */
package unnamed;

public final class NodeHolder extends AbstractNode
{
    private PathingTask        task;
    private String             label;
    private ShaderUniform2     uniform;
    private TaskThread         thread;
    private RecipeRegistrar2   registrar;
    private ResourceLoader2    loader;
    private ResourceBinding    binding;
    private XmlConstants       xml;
}
