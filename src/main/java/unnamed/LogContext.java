/*
 * Builds one environment string from two system properties and a detail part; the detail keeps a
 * default unless the second property equals a fixed table value. In that case both file paths are
 * canonicalised and matched against patterns, and the detail is assembled from their capture
 * groups. The text comes from shared string tables, and the static method reads and writes none of
 * the fields declared here.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogContext {
   private ClassLoaderPanel loaderPanel;
   private LoggerSettings settings;
   private static int instanceCount = 0;
   private SnowballItem handler;
   private int pendingLines;
   private InertEntity entity;
   private static int MAX_DEPTH = 2;
   private static int MAX_ITEMS = 7;
   private static int MIN_COUNT = 1;
   private static int TIMEOUT_SECONDS = 10;
   private PrintWriter writer;
   private ConfigHolder holder;
   private int counter;
   public int index;
   private StateHolder state;
   private TickTimer timer;
   private EffectsHud hud;
   private short[] buffer;
   private ProfileData2 profile;
   private MessageSender sender;
   private FormattedException3 exception;
   private TextRenderer2 renderer;
   private LogFormatter formatter;
   private FontRenderer2 fontRenderer;
   private int lineLength;
   private boolean closed;
   private boolean flushed;
   private float scale;
   private int width;
   private String prefix;
   private BoundingBox box;
   private String suffix;
   private int level;
   private ModelNode node;
   private WeightedRandom random;
   private InputStream input;
   private EnumOrdinalMap ordinalMap;
   private ResourceEntry resource;
   private LogContext context;
   private int count;
   private DataReader reader;
   private PlanksBlock slots;
   private CachedBuffer cache;
   private ThrownEntity thrown;
   private SampleSource source;
   private FrameDecoder decoder;
   private boolean enabled;
   private boolean ready;
   private LayerVisitor visitor;
   private RenameScreen renameScreen;
   private FilePack filePack;
   private String name;
   private AccessFilter filter;
   private GLCompat glCompat;
   private WolfModel wolfModel;
   private AbstractNamedEntry entry;
   private KeyBox keyBox;
   private ClientConnection2 connection;
   private boolean dirty;
   private EditorScreen editor;
   private LogSettings2 logSettings;
   private Listener2 listener;
   private Mapper2 mapper;
   private AudioBuffer audioBuffer;
   private static int nextId = 0;
   private Timer2 timer2;
   private static int MAX_SIZE = 20;
   private static int FLUSH_LIMIT = 40;
   private static int BATCH_SIZE = 10;
   private static int DELAY = 30;
   private static String FALLBACK_NAME = "NA/SubstituteLogger";
   private DeadEndFeature feature;
   private KnockbackEnchantment slotList;
   private ButtonBase widget;
   private HudSettingsPanel hudSettings;
   private BeanDescriptor descriptor;
   private InheritableThreadLocal<Map<String, String>> threadContext;
   private static String PLACEHOLDER = "{}";
   private NibbleArray nibbles;
   private static char CLOSE_BRACE = '}';
   private TrackedEntity trackedEntity;
   private static char OPEN_BRACE = '{';
   private DataReader dataReader;
   private static char ESCAPE = '\\';
   private QuadrupedModel quadModel;

   // Joins two system properties and a detail part; on a matching platform the detail
   // is built from the canonical paths of two files
   public static String describeEnvironment() {
      // System.getProperty returns null for an unset key, and such a null appears as the text
      // "null" in the result at the end.
      String property = System.getProperty(StringTable2.strings[58]);
      String checkedProperty = System.getProperty(StringPool.strings[428]);
      String detail = LiteralTable.strings[568];
      // Calling equals on the table constant keeps this test false, rather than throwing, when the
      // second property is unset.
      if (ConstantStrings.strings[973].equals(checkedProperty)) {
         try {
            String firstPath;
            Matcher firstMatcher;
            // getCanonicalPath may throw IOException, and a path that fails the pattern throws one
            // too; both go to the catch, which drops the message and restores the default detail.
            if (!(firstMatcher = Pattern.compile(ConstantStrings.strings[975])
                  .matcher(firstPath = new File(ConstantStrings.strings[974]).getCanonicalPath()))
               .matches()) {
               throw new IOException(ConstantStrings.strings[976] + firstPath);
            }

            // The alternate path is not checked for existence; getCanonicalPath still resolves a
            // path that does not exist, so the pattern below decides.
            File file = new File(ConstantStrings.strings[977]);
            if (!file.exists()) {
               file = new File(ConstantStrings.strings[978]);
            }

            String secondPath;
            Matcher secondMatcher;
            if (!(secondMatcher = Pattern.compile(ConstantStrings.strings[979]).matcher(secondPath = file.getCanonicalPath()))
               .matches()) {
               throw new IOException(ConstantStrings.strings[980] + secondPath);
            }

            // Group 1 of the second match chooses the detail: one value is used as is, another
            // gains group 2 only from 9 up, and any other value is group 1 followed by group 2.
            if (ConstantStrings.strings[981].equals(secondMatcher.group(1))) {
               detail = ConstantStrings.strings[981];
            } else if (ConstantStrings.strings[982].equals(secondMatcher.group(1))) {
               // For example, group 2 of "8" gives the bare constant and "11" gives the constant
               // followed by "11"; a non-numeric group 2 throws NumberFormatException, which the
               // IOException catch does not handle.
               if (Integer.parseInt(secondMatcher.group(2)) < 9) {
                  detail = ConstantStrings.strings[982];
               } else {
                  detail = ConstantStrings.strings[982] + secondMatcher.group(2);
               }
            } else {
               detail = secondMatcher.group(1) + secondMatcher.group(2);
            }

            // The detail becomes a table prefix, groups 1 and 2 of the first match, a separator,
            // then the value chosen above.
            detail = StringPool.strings[506] + firstMatcher.group(1) + firstMatcher.group(2)
               + ConstantStrings.strings[983]
               + detail;
         } catch (IOException e) {
            // Any IOException in the block discards partial results and falls back to the starting
            // default.
            detail = LiteralTable.strings[568];
         }
      }

      // The same separator goes between the first property, the second property and the detail.
      return property + StringTable2.strings[584] + checkedProperty + StringTable2.strings[584] + detail;
   }
}
