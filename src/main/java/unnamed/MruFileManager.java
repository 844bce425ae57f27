/*
 * Holds a large set of references and two static settings, and the shown code reads none of them.
 * The static block sets a limit of 3 and a fixed key string. toString never returns a string: it
 * appends a pooled string to a buffer it discards, and throw null then raises a
 * NullPointerException.
 */
package unnamed;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.Map;

import javax.swing.JTextField;

public class MruFileManager 
{
    private static Class loaderClass;
    private Method onUpdateMethod;
    private DynamicTextureHolder holder;
    private Method refreshMethod;
    private LinkScreen linkScreen;
    private JTextField pathField;
    private LogTableModel recentLogModel;
    private LogTableModel logModel;
    private NibbleArray nibbles;
    private SmokeParticle6 particle;
    private SelectableGridList gridList;
    private Angles angles;
    private NamedKey namedKey;
    private Generator generator;
    private SpriteParticle spriteParticle;
    private int listWidth;
    private int listHeight;
    private LoggingEvent[] events;
    private int selectedIndex;
    private int maxEntries;
    private OverlayRenderer overlay;
    private NumberSource numberSource;
    private ModelCache modelCache;
    private LinkedList history;
    private Envelope envelope;
    private static int maxRecent;
    private SphereBlobGenerator blobGenerator;
    private int rowIndex;
    private static String FILE_KEY;
    private ManagedTexture texture;
    private HudModule hud;
    private FrameLauncher launcher;
    private LogLevel level;
    private AbstractRecord sortRecord;
    private QueuedMessage queued;
    private AbstractRecord otherRecord;
    private Map map;
    private CollectionWrapper wrapper;
    private AbstractValueCollection valueCollection;
    private CacheEntry timer;
    private StateHolder6 stateHolder;
    private SelectionList selectionList;
    private Context context;
    private BouncingBlob blob;
    private InputStream stream;
    
    static {
        // Static values set once when the class loads and shared by every instance.
        MruFileManager.maxRecent = 3;
        MruFileManager.FILE_KEY = "mru_file_manager";
    }
    
    public String toString() {
        new StringBuffer().append(StringTable.strings[202]);
        // In Java, throw null raises a NullPointerException, so any caller of toString gets that
        // exception.
        throw null;
    }
}
