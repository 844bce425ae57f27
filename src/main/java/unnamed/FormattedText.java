/*
 * Holds a button number with an optional int array; toString prints the button alone when the
 * array is null, or else the button, a separator and the array's text.
 */
package unnamed;

public class FormattedText {
    private StateSwitchMap owner;
    public int[] args;
    private TextureLoadException loadError;
    public int button;
    private ResourceIndexLoader indexLoader;
    private ChunkScanner scanner;
    private LookupTables lookupTables;
    private SpawnRequest spawnRequest;
    private ActionTask aggressive;

    @Override
    public String toString() {
        if (args == null) {
            return LocalizedStrings.strings[29] + button;
        }
        return LocalizedStrings.strings[29] + button + CommonStrings.strings[209] + ConfigFlags.intArrayToString(args);
    }

    public FormattedText(int button, int arg) {
        // A single argument is wrapped in a one-element array.
        this(button, new int[]{arg});
    }

    public FormattedText(int button) {
        this(button, (int[])null);
    }

    public FormattedText(int button, int[] args) {
        this.button = button;
        this.args = args;
    }
}
