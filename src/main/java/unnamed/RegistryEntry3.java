/*
 * Describes a named entry that formats int values through its StringLookup and builds highlighted
 * text nodes that carry its name. Each constructor creates a BindingHelper for the entry and puts
 * it into ChannelKey.registry. register() then adds the entry to EntryRegistry's list and name
 * map, rejecting a name already taken. Equality and hashing use only the name. The static
 * formatters are created once and shared by every entry.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class RegistryEntry3 {
    public String name;
    public Class elementType;
    private ArgumentNode parent;
    public boolean resolved;
    private static StringLookup emptyNode;
    private TranslationMap binding;
    private static DecimalFormat decimalFormat;
    private StringLookup lookupTable;
    public ChannelKey bindingHelper;
    public static StringLookup defaultBuilder;
    private static NumberFormat integerFormat;
    private Resolver resolver;
    public static StringLookup fallbackFactory;
    public static StringLookup defaultPrinter;

    /** A value of this statistic as its lookup table writes it. */
    public String getLabel(int value) {
        return this.lookupTable.lookup(value);
    }

    public static NumberFormat getIntegerFormat() {
        return integerFormat;
    }

    @Override
    public String toString() {
        return StringTable5.stringTable[933] + this.name + StringTable5.stringTable[934] + this.parent + StringTable5.stringTable[935] + this.resolved + StringTable5.stringTable[936] + this.lookupTable + StringTable5.stringTable[937] + this.bindingHelper + '}';
    }

    public RegistryEntry3(String name, ArgumentNode parent) {
        // Without an explicit lookup, the entry uses the shared emptyNode, an IntegerFormatter
        // built in the static block.
        this(name, parent, emptyNode);
    }

    public RegistryEntry3(String name, ArgumentNode node, StringLookup node2Factory) {
        this.name = name;
        this.parent = node;
        this.lookupTable = node2Factory;
        // The helper is created and put into ChannelKey.registry during construction, so this
        // happens even if register() is never called.
        this.bindingHelper = new BindingHelper(this);
        ChannelKey.registry.put(this.bindingHelper.getName(), this.bindingHelper);
    }

    // Adds this entry to the registry; names must be unique.
    public RegistryEntry3 register() {
        // The duplicate check runs before either collection is touched, so a rejected entry leaves
        // allEntries and entryMap unchanged; the message names both parents and the clashing name.
        if (EntryRegistry.entryMap.containsKey(this.name)) {
            throw new RuntimeException(StringTable5.stringTable[930] + ((RegistryEntry3)EntryRegistry.entryMap.get(this.name)).parent + StringTable5.stringTable[931] + this.parent + StringTable5.stringTable[932] + this.name);
        }
        EntryRegistry.allEntries.add(this);
        EntryRegistry.entryMap.put(this.name, this);
        return this;
    }

    public ArgumentNode buildNode() {
        ArgumentNode node = this.parent.copy();
        // Styles the node with the highlight color and attaches a PairKey2 that carries this
        // entry's name as a NamedNode.
        node.getContext().setColor(ChatFormat.HIGHLIGHT);
        node.getContext().setTileEntity(new PairKey2(ClipboardFlavors.SHOW_ACHIEVEMENT, new NamedNode(this.name)));
        return node;
    }

    public final ArgumentNode toNode() {
        ArgumentNode node = this.buildNode();
        ArgumentNode wrapped = new NamedNode(StringTable2.stringTable[126]).addChild(node).appendText(StringTable2.stringTable[2]);
        // The wrapper takes the inner node's context, so the color and tile entity set in
        // buildNode also apply to the surrounding text.
        wrapped.setContext(node.getContext());
        return wrapped;
    }

    public boolean isSpecial() {
        return false;
    }

    public static DecimalFormat getDecimalFormat() {
        return decimalFormat;
    }

    @Override
    public int hashCode() {
        // Uses only name, matching equals, so entries behave consistently as hash keys; a null
        // name makes both methods throw NullPointerException.
        return this.name.hashCode();
    }

    /** build, under the name Milestone overrides. */
    public RegistryEntry3 setResolved() {
        return this.build();
    }

    public RegistryEntry3 build() {
        // Sets resolved and returns this for chaining; nothing here ever clears it.
        this.resolved = true;
        return this;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Comparing getClass means an instance of a subclass never equals a plain RegistryEntry3,
        // even with the same name.
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        RegistryEntry3 other = (RegistryEntry3)object;
        return this.name.equals(other.name);
    }

    public RegistryEntry3 setElementType(Class elementType) {
        this.elementType = elementType;
        return this;
    }

    static {
        // Runs once when the class loads; the US locale keeps integer grouping the same whatever
        // the default locale is.
        integerFormat = NumberFormat.getIntegerInstance(Locale.US);
        emptyNode = new IntegerFormatter();
        decimalFormat = new DecimalFormat(StringTable5.stringTable[938]);
        fallbackFactory = new TimeFormatter();
        defaultBuilder = new ValueFormatter();
        defaultPrinter = new ScaledNumberFormatter();
    }

    public final String lookupString(int n) {
        // Same result as getLabel; being final, subclasses cannot change it.
        return this.lookupTable.lookup(n);
    }
}
