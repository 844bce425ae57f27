/*
 * Builds a tree that mirrors a directory on disk. Each node is named after its directory, holds
 * the plugin entries loaded from archive files found there, and has one child per candidate
 * subdirectory, built recursively. Every node built from a directory also gets a placeholder node
 * as its first child.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

public final class ResourceNode
{
    public List<FileResourceEntry> entries;
    public List<ResourceNode> children;
    public String name;
    private List<FileResourceEntry> sourceEntries;
    private GiantTreeFeature state;
    public ResourceNode parent;
    private ModifiedEntry kind;
    private Angles filter;
    private ResourceWatcher watcher;
    private ResourceLoader loader;
    
    /**
     * The public entry point builds a root node with no parent.
     */
    public ResourceNode(final File directory, final List<FileResourceEntry> resources) {
        this(directory, resources, null);
    }
    
    private ResourceNode(final File directory, final List<FileResourceEntry> resources, final ResourceNode parent) {
        this.name = directory.getName();
        this.entries = new ArrayList<FileResourceEntry>();
        this.sourceEntries = resources;
        this.children = new ArrayList<ResourceNode>();
        this.parent = parent;
        // the first child is a placeholder node built from the parent
        this.children.add(new ResourceNode(parent));
        // listFiles returns null for a path that is not a directory or cannot be read, and
        // requireNonNull then throws NullPointerException.
        for (final File file : Objects.requireNonNull(directory.listFiles())) {
            if (PluginLoader.isPluginArchive(file)) {
                // search the known entries for one matching this archive; the result is not used
                for (final FileResourceEntry entry : this.sourceEntries) {
                    if (entry.getResourceName().equals(file.getName())) {
                        final Optional<FileResourceEntry> instance = PluginLoader.loadPluginInstance(file);
                        if (instance.isPresent() && instance.get().equals(entry)) {
                            break;
                        }
                    }
                }
                // Only archives whose load yields a value add an entry; an empty Optional adds
                // nothing.
                PluginLoader.loadPluginInstance(file).ifPresent(this.entries::add);
            }
            else {
                if (!PluginLoader.isCandidateDirectory(file)) {
                    continue;
                }
                // Each subdirectory node shares the same resources list and gets this node as its
                // parent.
                this.children.add(new ResourceNode(file, resources, this));
            }
        }
    }
    
    /**
     * The placeholder gets the parent of the node being built, not that node, so under the root it
     * receives null and takes the fallback name; it lists no files and builds no children.
     */
    private ResourceNode(final ResourceNode parent) {
        this.name = NodeStrings.stringTable[166] + ((parent == null) ? NodeStrings.stringTable[167] : parent.name);
        this.entries = new ArrayList<FileResourceEntry>();
        this.sourceEntries = new ArrayList<FileResourceEntry>();
        this.children = new ArrayList<ResourceNode>();
        this.parent = parent;
    }
}
