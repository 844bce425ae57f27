/*
 * A composite argument node identified by a name; copy builds a deep copy from a fresh node with
 * the same name, a duplicated context and a recursive copy of each child.
 */
package unnamed;

import java.util.List;

public class NamedNode extends CompositeNode {

    private ChatScreen parent2;

    @Override
    public final ArgumentNode copy() {
        NamedNode copy = new NamedNode(this.name);
        copy.setContext(this.getContext().duplicate());
        for (ArgumentNode c : (List<ArgumentNode>) this.children)
            copy.addChild(c.copy());

        return copy;
    }

    private RenderCache lastChild;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NamedNode)) return false;
        NamedNode other = (NamedNode) o;
        // Compares names before the inherited check, so a null name here throws
        // NullPointerException.
        return this.name.equals(other.name) && super.equals(o);
    }

    public String name;

    public NamedNode(String name) {
        this.name = name;
    }

    @Override
    public final String getName() {
        return name;
    }

    public boolean visible;

    @Override
    public String toString() {
        // Builds the text from string-table pieces placed around the name, the children list and
        // the context.
        return LocalizedStrings.stringTable[345] + name + '\'' + FallbackStrings.stringTable[904] + children + FallbackStrings.stringTable[905] + getContext() + '}';
    }

    private ItemType children2;
}
