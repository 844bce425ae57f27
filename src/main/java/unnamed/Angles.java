package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.nio.FloatBuffer;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.regex.Pattern;

public class Angles {
   private Dispatcher dispatcher;
   private Scheduler scheduler;
   private String title;
   private Registry registry;
   private String description;
   private Session session;
   private Angles parent;
   private FrameTimer frameTimer;
   private Profiler profiler;
   private Camera camera;
   private SoundPlayer soundPlayer;
   private TextureCache textureCache;
   private ModelCache modelCache;
   public static byte[] data;
   private static byte[] keyBytes;
   private String name;
   private KeyBindings keyBindings;
   private ResourceLoader resourceLoader;
   private ShaderProgram shaderProgram;
   private FrameBuffer frameBuffer;
   private VertexBuilder vertexBuilder;
   private LightMap lightMap;
   private FogState fogState;
   private static String transferAcceptKey;
   private WorldView worldView;
   private ChunkCache chunkCache;
   private EntityTracker entityTracker;
   private NetworkHandler networkHandler;
   private AbstractPlayer inputState;
   private ScreenManager screenManager;
   private WindowState windowState;
   private ItemRenderer itemRenderer;
   private BlockRenderer blockRenderer;
   private ParticleRenderer particleManager;
   private SkyRenderer skyRenderer;
   private CloudRenderer cloudRenderer;
   private WeatherRenderer weatherRenderer;
   private static ArrayList<InetAddress> localAddresses;
   private static ArrayList<InetAddress> localMasks;
   private HudRenderer hudRenderer;
   private MenuState menuState;
   private OptionSet optionSet;
   private Bounds bounds;
   private ColorPalette colorPalette;
   private net.minecraft.client.main.lIIllllIIlIIllIIllIIlllII launchInfo;
   private TickCounter tickCounter;
   private ServerInfo serverInfo;
   private ServerList serverList;
   private Pinger pinger;
   private StatusTracker statusTracker;
   private ScreenshotTaker screenshotTaker;
   private static int defaultCapacity;
   private static int blockSize;
   private UploadQueue uploadQueue;
   private static int maxArraySize;
   private static int initialSize;
   private static int bufferSize;
   private DownloadQueue downloadQueue;
   private PatchManager patchManager;
   private PatchIndex patchIndex;
   private ChecksumCache checksumCache;
   private FileIndex fileIndex;
   private ArchiveReader archiveReader;
   private double angleX;
   private double angleZ;
   private double angleY;
   private MotionState motionState;
   private Interpolator interpolator;
   private BoneSet boneSet;
   private AnimationClip animationClip;
   private Skeleton skeleton;
   private PoseSource poseSource;
   private KeyframeSet keyframeSet;
   private static int formatVersion;
   private boolean enabled;
   private boolean visible;
   private boolean dirty;
   private boolean loaded;
   private int count;
   private static String keySeparator;
   private static int noIndex;
   private int position;
   private Transform transform;
   private String label;
   private int width;
   private TextRenderer textRenderer;
   private Style style;
   private int height;
   private boolean focused;
   private int offset;
   private static int minCount;
   private ScrollState scrollState;
   private int left;
   private int top;
   private int right;
   private int bottom;
   private static int defaultColor;
   private int color;
   private int backgroundColor;
   private Parameters params;
   private Layout layout;
   private Margin margin;
   private Padding padding;
   private String text;
   private Bounds innerBounds;
   private int index;
   private int totalBones;
   private int frame;
   private int frameCount;
   private int[] indices;
   private AnimationState animationState;
   private int[][][] keyframeTable;
   private int step;
   private int precision;
   private int cursor;
   private int maxKeyframes;
   private EventBus eventBus;
   private Listener listener;
   private Subscription subscription;
   private EventQueue eventQueue;
   private Field field;
   private FieldCache fieldCache;
   private MethodLookup methodLookup;
   private ClassResolver resolver;
   private int fieldIndex;
   private ReflectiveFieldLocator[] accessors;
   private Class ownerClass;
   private MethodAccessor methodAccessor;
   private ConstructorAccessor constructorAccessor;
   private FieldHandle fieldAccessor;
   private ArrayAccessor arrayAccessor;
   private Class elementType;
   private ObjectPool objectPool;
   private Object[] elements;
   private int size;
   private ReadWriteLock lock;
   private TaskQueue taskQueue;
   private WorkerPool workerPool;
   private int threadCount;
   private WorkerFactory workerFactory;
   private FutureResult futureResult;
   private CompletionHandler completionHandler;
   private ErrorHandler errorHandler;
   private RetryPolicy retryPolicy;
   private ConnectionPool connectionPool;
   private RequestBuilder requestBuilder;
   private ResponseParser responseParser;
   private CookieStore cookieStore;
   private ProxySettings proxySettings;
   private AuthToken authToken;
   private UserProfile userProfile;
   private SkinCache skinCache;
   private CapeCache capeCache;
   private static String deltaSuffix;
   private DeltaApplier deltaApplier;
   private static String patchDirectory;
   private static String md5Suffix;
   private PatchConfig patchConfig;
   private static String patchConfigName;
   private PatchEntry patchEntry;
   private List parts;
   private String separator;
   private Tokenizer tokenizer;
   private TokenStream tokenStream;
   private ParserState parserState;
   private SyntaxTree syntaxTree;
   private SymbolTable symbolTable;
   private ScriptContext scriptContext;
   private int lineNumber;
   private byte[] bytes;
   private ByteReader byteReader;
   private ShiftRegister byteWriter;
   private static int chunkSize;
   private Compressor compressor;
   private static boolean debug;
   private static int segmentCount;
   private Decompressor decompressor;
   private static int counter;
   private static Angles instance;
   private RandomAccessFile file;
   private FileHeader fileHeader;
   private SectionTable sectionTable;
   private Section section;
   private SectionReader sectionReader;
   private IndexTable indexTable;
   private StringPoolReader stringPoolReader;
   private ResourceTable resourceTable;
   private int magic;
   private int version;
   private int fileSize;
   private int headerSize;
   private int flags;
   private int entryCount;
   private int entryOffset;
   private int tableCount;
   private int tableOffset;
   private int stringCount;
   private int stringOffset;
   private int typeCount;
   private int typeOffset;
   private HeaderBlock headerBlock;
   private int protoCount;
   private int protoOffset;
   private int methodCount;
   private int methodOffset;
   private int classDefCount;
   private int classDefOffset;
   private int dataCount;
   private int dataOffset;
   private int linkCount;
   private int linkOffset;
   private int mapCount;
   private int mapOffset;
   private int codeCount;
   private int codeOffset;
   private int debugCount;
   private int debugOffset;
   private int annotationCount;
   private int annotationOffset;
   private int arrayDataCount;
   private int arrayDataOffset;
   private int constantCount;
   private int constantOffset;
   private int importCount;
   private int importOffset;
   private int exportCount;
   private int exportOffset;
   private int symbolCount;
   private int symbolOffset;
   private int relocCount;
   private int relocOffset;
   private int resourceCount;
   private int resourceOffset;
   private int styleCount;
   private int styleOffset;
   private int packageCount;
   private int packageOffset;
   private int localeCount;
   private int localeOffset;
   private int layoutCount;
   private int layoutOffset;
   private int imageCount;
   private int imageOffset;
   private int soundCount;
   private int soundOffset;
   private int fontCount;
   private int fontOffset;
   private int scriptCount;
   private int scriptOffset;
   private int levelCount;
   private int levelOffset;
   private int nodeCount;
   private int nodeOffset;
   private int edgeCount;
   private int edgeOffset;
   private int blockCount;
   private int blockOffset;
   private int chunkCount;
   private int chunkOffset;
   private int pageCount;
   private int pageOffset;
   private int recordCount;
   private int recordOffset;
   private AudioStream audioStream;
   private SoundFormat soundFormat;
   private SoundBuffer soundBuffer;
   private SoundSource soundSource;
   private Mixer mixer;
   private VolumeControl volumeControl;
   private Equalizer equalizer;
   private static int buildNumber;
   private static String gameVersion;
   private VersionInfo versionInfo;
   private BuildInfo buildInfo;
   private static int packFormat;
   private UpdateChecker updateChecker;
   private static String clientVersion;
   private ReleaseNotes releaseNotes;

   private static native boolean llIllllIIIIIlllIllIlIlllI(String name);

   public static boolean checkNative(String name) {
      boolean loaded = false;

      // A missing native library shows up as UnsatisfiedLinkError and is reported as false instead
      // of being propagated.
      try {
         loaded = llIllllIIIIIlllIllIlIlllI(name);
      } catch (UnsatisfiedLinkError ex) {
      }

      return loaded;
   }

   public static native byte[] llIlIlIIlIIIllIlllIIlIIIl(String input);

   /** Whether the native library holds the named resource, as checkNative tells. */
   public static boolean resourceExists(String name) {
      return checkNative(name);
   }

   /** The same as resourceExists, under the names the resource loaders use. */
   public static boolean exists(String name) {
      return resourceExists(name);
   }

   public static boolean hasBytes(String name) {
      return resourceExists(name);
   }

   /** The same as readResourceBytes, under the names the resource loaders use. */
   public static byte[] readBytes(String name) {
      return readResourceBytes(name);
   }

   public static byte[] loadBytes(String name) {
      return readResourceBytes(name);
   }

   /** The named resource's bytes, read through the native library. */
   public static byte[] readResourceBytes(String name) {
      return llIlIlIIlIIIllIlllIIlIIIl(name);
   }

   public static native byte[] IlllIIlIIlIIllIlIIIlllIlI();

   /** The secret the overlay's key exchange sends: the native library's one call without arguments. */
   public static byte[] getSharedSecret() {
      return IlllIIlIIlIIllIlIIIlllIlI();
   }

   public static void printChatMessage(String patchText) {
      GameClient gameSettings = GameClient.getInstance();
      // Does nothing until the client, its overlay and its chat panel all exist.
      if(gameSettings != null && gameSettings.overlay != null && gameSettings.overlay.chatPanel != null) {
         NamedNode patches = new NamedNode(patchText);
         patches.visible = true;
         gameSettings.overlay.chatPanel.printMessage(patches, 0);
      }

   }

   /** Writes the text to the error log, as Config2 does. */
   public static void logError(String text) {
      Config2.logError(text);
   }

   public static InputStream openStream(URL url, boolean is24MinVersion) {
      try {
         // The cast limits this to HTTP and HTTPS URLs; other schemes throw ClassCastException.
         // I/O failures are rethrown unchecked.
         HttpURLConnection e = (HttpURLConnection)url.openConnection();
         e.addRequestProperty(TextPool.values[880], EscapePool.values[683]);
         return e.getInputStream();
      } catch (IOException ex) {
         throw new RuntimeException(ex);
      }
   }

   public static void setIndex(ParticleEntry particleIn, int index) {
      particleIn.index = index;
   }

   public static void showChatMessage(String patchText) {
      // Unlike printChatMessage, this has no null checks and throws if the client or chatTarget is
      // not yet available.
      GameClient.getInstance().player.addChatComponentMessage(new NamedNode(patchText));
   }

   public static Collator getCollator() {
      String language = TextPool.values[556];

      try {
         GameClient e = GameClient.getInstance();
         SortedName langField = e.languageManager.getCurrent();
         language = langField.key;
      } catch (NullPointerException ex) {
         ;
      }

      String[] ss1 = language.split(Pattern.quote(SymbolPool.values[831]));
      String lang = ss1[0];
      // A code without a separator gets a fixed default country.
      String country = ss1.length > 1?ss1[1]:SymbolPool.values[29];
      Locale locale = new Locale(lang, country);
      Collator collator = Collator.getInstance(locale);
      return collator;
   }

   public static String translate(String text) {
      return UpdateInfo.translate(text, new Object[0]);
   }

   public static void initLocalNetworks() throws SocketException {
      // Both lists are rebuilt on every call, and index i of one always pairs with index i of the
      // other. An address is added only when its mask was built, which keeps the two lists
      // aligned.
      localAddresses = new ArrayList();
      localMasks = new ArrayList();
      Enumeration interfaces = NetworkInterface.getNetworkInterfaces();

      while(interfaces.hasMoreElements()) {
         NetworkInterface network = (NetworkInterface)interfaces.nextElement();
         // Loopback and down interfaces are skipped, and only IPv4 addresses are kept.
         if(network != null && !network.isLoopback() && network.isUp()) {
            Iterator addresses = network.getInterfaceAddresses().iterator();

            while(addresses.hasNext()) {
               InterfaceAddress interfaceAddress = (InterfaceAddress)addresses.next();
               if(interfaceAddress != null) {
                  InetAddress ip = interfaceAddress.getAddress();
                  if(ip instanceof Inet4Address) {
                     InetAddress mask = prefixToMask(interfaceAddress.getNetworkPrefixLength());
                     if(mask != null) {
                        localAddresses.add(ip);
                        localMasks.add(mask);
                     }
                  }
               }
            }
         }
      }

   }

   // True when the address lies in the subnet of one of the collected local interfaces.
   public static boolean isLocalAddress(InetAddress checkAddr) {
      try {
         for(int e = 0; e < localAddresses.size(); ++e) {
            InetAddress lan = localAddresses.get(e);
            InetAddress mask = localMasks.get(e);
            boolean samePrefix = true;
            byte[] lanBytes = lan.getAddress();
            byte[] maskBytes = checkAddr.getAddress();
            byte[] checkBytes = mask.getAddress();

            // The loop runs over the length of the stored local address, which is always 4 because
            // initLocalNetworks keeps only IPv4 entries.
            for(int i = 0; i < lanBytes.length; ++i) {
               if((lanBytes[i] & checkBytes[i]) != (maskBytes[i] & checkBytes[i])) {
                  samePrefix = false;
                  break;
               }
            }

            if(samePrefix) {
               return true;
            }
         }

         return false;
      } catch (Exception ex) {
         return false;
      }
   }

   // Builds a dotted IPv4 netmask from a prefix length.
   private static InetAddress prefixToMask(int maskLen) {
      try {
         // The arithmetic shift copies the sign bit, so maskLen - 1 shifts leave the top maskLen
         // bits set. For maskLen 24, 23 shifts give 0xFFFFFF00, which becomes 255, 255, 255 and 0.
         int e = Integer.MIN_VALUE;

         for(int sb = maskLen - 1; sb > 0; --sb) {
            e >>= 1;
         }

         // The unsigned shift keeps the top octet in the range 0 to 255. The lower octets are
         // masked with 255 instead.
         int i1 = e >>> 24;
         int i2 = e >> 16 & 255;
         int i3 = e >> 8 & 255;
         int i4 = e & 255;
         StringBuffer sb1 = new StringBuffer();
         sb1.append(i1).append(SymbolPool.values[118]).append(i2).append(SymbolPool.values[118]).append(i3).append(SymbolPool.values[118]).append(i4);
         InetAddress mask = InetAddress.getByName(sb1.toString());
         return mask;
      } catch (Exception ex) {
         ex.printStackTrace();
         return null;
      }
   }

   public static boolean classExists(String className) {
      try {
         Class.forName(className);
         return true;
      } catch (ClassNotFoundException ex) {
         return false;
      }
   }

   /**
    * Walks up from the runtime class to ownerType. If ownerType is not an ancestor, the walk stops
    * at Object, which declares no fields, so the result is null.
    */
   public static Object getFieldValue(Object obj, Class ownerType, Class fieldType, int occurrence) {
      Class e = obj.getClass();

      while(!e.equals(ownerType) && e.getSuperclass() != null) {
         e = e.getSuperclass();
      }

      int foundCount = 0;
      Field[] fields = e.getDeclaredFields();

      for(int entry = 0; entry < fields.length; ++entry) {
         // The type must be equal, not assignable. occurrence is zero-based and counts only the
         // fields of exactly that type declared on the class that was reached.
         if(fieldType.equals(fields[entry].getType())) {
            if(foundCount == occurrence) {
               try {
                  fields[entry].setAccessible(true);
                  return fields[entry].get(obj);
               } catch (IllegalAccessException ex) {
                  ;
               }
            }

            // The count still advances after a failed access, so a later field of the same type
            // can never be returned in its place.
            ++foundCount;
         }
      }

      return null;
   }

   /** sortRange, under the name the parallel sort's small ranges call. */
   public static void processRange(int from, int to, DataBuffer comparer, DataBuffer swapper) {
      sortRange(from, to, comparer, swapper);
   }

   // Three-way partition over [from, to); the lower part recurses, the upper part continues the loop.
   public static void sortRange(int from, int to, SortComparer comparer, SortComparer swapper) {
      int length;
      int upperSize;

      for(; (length = to - from) >= 16; from = to - upperSize) {
         int lowEqual = from;
         int left = from;
         int right;
         int highEqual = right = to - 1;

         while(true) {
            int cmp;
            if(left <= right && (cmp = comparer.compare()) <= 0) {
               if(cmp == 0) {
                  ++lowEqual;
               }

               ++left;
               continue;
            }

            int cmpRight;
            for(; right >= left && (cmpRight = comparer.compare()) >= 0; --right) {
               if(cmpRight == 0) {
                  --highEqual;
               }
            }

            if(left > right) {
               break;
            }

            ++left;
            --right;
         }

         Math.min(lowEqual - from, left - lowEqual);
         Math.min(highEqual - right, to - highEqual - 1);
         int lowerSize;
         // Only the lower part recurses. The upper part becomes the next range by moving from up
         // while to stays fixed, so each level adds one stack frame for the lower side only.
         if((lowerSize = left - lowEqual) > 1) {
            sortRange(from, from + lowerSize, comparer, swapper);
         }

         // An upper part of 0 or 1 elements needs no further work, so the method ends here.
         if((upperSize = highEqual - right) <= 1) {
            return;
         }
      }

   }

   public Angles() {
   }

   public Angles(Vec3 rotation) {
      // Stores the negated components of the rotation.
      this.angleX = -rotation.x;
      this.angleY = -rotation.y;
      this.angleZ = -rotation.z;
   }

   public Angles(PoseSource source) {
   }

   public Angles(int x, int y, int width, int height) {
      // Requires the GameClient instance to exist already, because its text renderer is used.
      this(GameClient.getInstance().textRenderer, x, y, width, height);
   }

   public Angles(FontRenderer renderer, int x, int y, int width, int height) {
      String[] strings = SymbolPool.values;
   }

   public Angles(Parameters params) {
      this.params = params;
   }

   public Angles(String pattern, int options) {
   }

   public void reset() {
      for(int i = 0; i < this.totalBones; ++i) {
         int[][] id2 = this.keyframeTable[i];

         for(int i2 = 0; i2 < this.maxKeyframes; ++i2) {
            int[] id3 = id2[i2];

            for(int i3 = 0; i3 < this.precision; ++i3) {
               id3[i3] = -1;
            }
         }
      }

   }

   public Angles(int totalbones, int maxKeyframes, int precision) {
      // These defaults are overwritten by the arguments just below.
      this.totalBones = 18;
      this.maxKeyframes = 128;
      this.precision = 18;
      this.keyframeTable = (int[][][])null;
      this.totalBones = totalbones;
      this.maxKeyframes = maxKeyframes;
      this.precision = precision;
      // The table has totalbones × maxKeyframes × precision ints, so arguments of 2, 3 and 4 give
      // 24 ints. reset then fills every cell with -1.
      this.keyframeTable = new int[totalbones][maxKeyframes][precision];
      this.reset();
   }

   /**
    * Finds the single field whose type sits directly between the aobjcls types and the aobjcls1
    * types in declaration order. For fields typed int, String, int, List, the pattern [int],
    * String, [int] matches at 0 and selects fs[1].
    */
   public Angles(Class clClass, Class[] aobjcls, Class classTofind, Class[] aobjcls1, String name) {
      this.field = null;
      Field[] fs = clClass.getDeclaredFields();
      ArrayList fieldTypes = new ArrayList();

      for(int classes = 0; classes < fs.length; ++classes) {
         fieldTypes.add(fs[classes].getType());
      }

      ArrayList pattern = new ArrayList();
      pattern.addAll(Arrays.asList(aobjcls));
      pattern.add(classTofind);
      pattern.addAll(Arrays.asList(aobjcls1));
      int index = Collections.indexOfSubList(fieldTypes, pattern);
      if(index < 0) {
         Utils.warn(ReflectionMessages.values[852] + name);
      } else {
         // The second search starts after the first match. Any later match makes the pattern
         // ambiguous, and field then stays null.
         int duplicateIndex = Collections.indexOfSubList(fieldTypes.subList(index + 1, fieldTypes.size()), pattern);
         if(duplicateIndex >= 0) {
            Utils.warn(ReflectionMessages.values[853] + name);
         } else {
            // The target field is offset by the number of leading pattern types.
            this.field = fs[index + aobjcls.length];
         }
      }
   }

   public Angles(ClassHandle delegateResolve, Class methodReturnValue, int child) {
      if(delegateResolve.exists() && methodReturnValue != null) {
         // The accessors stay null unless the resolver exists and a type is given. Otherwise there
         // is one accessor per index from 0 to child - 1.
         this.accessors = new ReflectiveFieldLocator[child];

         for(int i = 0; i < this.accessors.length; ++i) {
            this.accessors[i] = new ReflectiveFieldLocator(delegateResolve, methodReturnValue, i);
         }
      }

   }

   public Angles(Class clazz, int count) {
      new ReentrantReadWriteLock();
      Array.newInstance(clazz, count);
   }

   @Override
   public String toString() {
      return this.joinParts(this.separator);
   }

   public String joinParts(String separator) {
      StringBuffer buf = new StringBuffer();

      // The separator goes only between elements. An empty list gives an empty string.
      for(int i = 0; i < this.parts.size(); ++i) {
         if(i == 0) {
            buf.append(this.parts.get(i));
         } else {
            buf.append(separator);
            buf.append(this.parts.get(i));
         }
      }

      return buf.toString();
   }

   public static String toJson(Object value) {
      if(value == null) {
         return SymbolPool.values[292];
      } else if(value instanceof String) {
         String objs = TextPool.values[537];
         StringBuffer escaped = new StringBuffer();
         escape((String)value, escaped);
         return objs + escaped.toString() + objs;
      } else {
         // A null value, a NaN and an infinite Double or Float all map to the same text. Finite
         // numbers and booleans fall through to toString.
         if(value instanceof Double) {
            if(((Double)value).isInfinite() || ((Double)value).isNaN()) {
               return SymbolPool.values[292];
            }
         } else if(value instanceof Float) {
            if(((Float)value).isInfinite() || ((Float)value).isNaN()) {
               return SymbolPool.values[292];
            }
         } else if(!(value instanceof Number) && !(value instanceof Boolean)) {
            // JsonWritable is checked before Map and List, so a Map that also implements
            // JsonWritable uses its own writer. Any other object falls back to toString.
            if(value instanceof JsonWritable) {
               return ((JsonWritable)value).toJsonString();
            }

            if(value instanceof Map) {
               return JsonMapWriter.toJsonString((Map)value);
            }

            if(value instanceof List) {
               return JsonListWriter.toJsonString((List)value);
            }
         }

         return value.toString();
      }
   }

   public static void escape(String text, StringBuffer out) {
      for(int i = 0; i < text.length(); ++i) {
         char ch;
         switch(ch = text.charAt(i)) {
         // The named control characters and the quote and backslash are matched first and get
         // their own escape text, ahead of the generic hex escape.
         case '\b':
            out.append(EscapePool.values[316]);
            break;
         case '\t':
            out.append(EscapePool.values[317]);
            break;
         case '\n':
            out.append(TemplateLines.values[632]);
            break;
         case '\f':
            out.append(EscapePool.values[318]);
            break;
         case '\r':
            out.append(EscapePool.values[319]);
            break;
         case '\"':
            out.append(EscapePool.values[320]);
            break;
         case '\\':
            out.append(EscapePool.values[321]);
            break;
         default:
            // Characters 0 to 31, 127 to 159 and 8192 to 8447 are escaped as a prefix plus four
            // uppercase hex digits. For example, 0x1F becomes "1F" and is padded to "001F".
            if((ch < 0 || ch > 31) && (ch < 127 || ch > 159) && (ch < 8192 || ch > 8447)) {
               out.append(ch);
            } else {
               String ss = Integer.toHexString(ch);
               out.append(EscapePool.values[322]);

               for(int k = 0; k < 4 - ss.length(); ++k) {
                  out.append('0');
               }

               out.append(ss.toUpperCase());
            }
         }
      }

   }

   // Multiplies a column-major 4x4 matrix by a 4-component vector.
   public static void multiplyMatrixVector(float[] result, float[] modelView, float[] inVec) {
      result[0] = modelView[0] * inVec[0] + modelView[4] * inVec[1] + modelView[8] * inVec[2] + modelView[12] * inVec[3];
      result[1] = modelView[1] * inVec[0] + modelView[5] * inVec[1] + modelView[9] * inVec[2] + modelView[13] * inVec[3];
      result[2] = modelView[2] * inVec[0] + modelView[6] * inVec[1] + modelView[10] * inVec[2] + modelView[14] * inVec[3];
      result[3] = modelView[3] * inVec[0] + modelView[7] * inVec[1] + modelView[11] * inVec[2] + modelView[15] * inVec[3];
   }

   // Inverts the 4x4 matrix read from the source buffer; a singular matrix yields all zeros.
   public static void invertMatrix(FloatBuffer result, FloatBuffer matrix, float[] inMatrix, float[] buffer) {
      // Reads buffer.length floats and advances the position of matrix, so buffer should hold
      // exactly 16 floats.
      matrix.get(buffer);
      float[] m = buffer;
      float[] inv = inMatrix;
      inv[0] = m[5] * m[10] * m[15] - m[5] * m[11] * m[14] - m[9] * m[6] * m[15] + m[9] * m[7] * m[14] + m[13] * m[6] * m[11] - m[13] * m[7] * m[10];
      inv[1] = -m[1] * m[10] * m[15] + m[1] * m[11] * m[14] + m[9] * m[2] * m[15] - m[9] * m[3] * m[14] - m[13] * m[2] * m[11] + m[13] * m[3] * m[10];
      inv[2] = m[1] * m[6] * m[15] - m[1] * m[7] * m[14] - m[5] * m[2] * m[15] + m[5] * m[3] * m[14] + m[13] * m[2] * m[7] - m[13] * m[3] * m[6];
      inv[3] = -m[1] * m[6] * m[11] + m[1] * m[7] * m[10] + m[5] * m[2] * m[11] - m[5] * m[3] * m[10] - m[9] * m[2] * m[7] + m[9] * m[3] * m[6];
      inv[4] = -m[4] * m[10] * m[15] + m[4] * m[11] * m[14] + m[8] * m[6] * m[15] - m[8] * m[7] * m[14] - m[12] * m[6] * m[11] + m[12] * m[7] * m[10];
      inv[5] = m[0] * m[10] * m[15] - m[0] * m[11] * m[14] - m[8] * m[2] * m[15] + m[8] * m[3] * m[14] + m[12] * m[2] * m[11] - m[12] * m[3] * m[10];
      inv[6] = -m[0] * m[6] * m[15] + m[0] * m[7] * m[14] + m[4] * m[2] * m[15] - m[4] * m[3] * m[14] - m[12] * m[2] * m[7] + m[12] * m[3] * m[6];
      inv[7] = m[0] * m[6] * m[11] - m[0] * m[7] * m[10] - m[4] * m[2] * m[11] + m[4] * m[3] * m[10] + m[8] * m[2] * m[7] - m[8] * m[3] * m[6];
      inv[8] = m[4] * m[9] * m[15] - m[4] * m[11] * m[13] - m[8] * m[5] * m[15] + m[8] * m[7] * m[13] + m[12] * m[5] * m[11] - m[12] * m[7] * m[9];
      inv[9] = -m[0] * m[9] * m[15] + m[0] * m[11] * m[13] + m[8] * m[1] * m[15] - m[8] * m[3] * m[13] - m[12] * m[1] * m[11] + m[12] * m[3] * m[9];
      inv[10] = m[0] * m[5] * m[15] - m[0] * m[7] * m[13] - m[4] * m[1] * m[15] + m[4] * m[3] * m[13] + m[12] * m[1] * m[7] - m[12] * m[3] * m[5];
      inv[11] = -m[0] * m[5] * m[11] + m[0] * m[7] * m[9] + m[4] * m[1] * m[11] - m[4] * m[3] * m[9] - m[8] * m[1] * m[7] + m[8] * m[3] * m[5];
      inv[12] = -m[4] * m[9] * m[14] + m[4] * m[10] * m[13] + m[8] * m[5] * m[14] - m[8] * m[6] * m[13] - m[12] * m[5] * m[10] + m[12] * m[6] * m[9];
      inv[13] = m[0] * m[9] * m[14] - m[0] * m[10] * m[13] - m[8] * m[1] * m[14] + m[8] * m[2] * m[13] + m[12] * m[1] * m[10] - m[12] * m[2] * m[9];
      inv[14] = -m[0] * m[5] * m[14] + m[0] * m[6] * m[13] + m[4] * m[1] * m[14] - m[4] * m[2] * m[13] - m[12] * m[1] * m[6] + m[12] * m[2] * m[5];
      inv[15] = m[0] * m[5] * m[10] - m[0] * m[6] * m[9] - m[4] * m[1] * m[10] + m[4] * m[2] * m[9] + m[8] * m[1] * m[6] - m[8] * m[2] * m[5];
      // The determinant is the first row expanded against the cofactors already stored in inv[0],
      // inv[4], inv[8] and inv[12].
      float det = m[0] * inv[0] + m[1] * inv[4] + m[2] * inv[8] + m[3] * inv[12];
      if(det != 0.0F) {
         for(int i = 0; i < 16; ++i) {
            inv[i] /= det;
         }
      } else {
         Arrays.fill(inv, 0.0F);
      }

      // Writes at the current position of result and advances it. Callers must rewind or flip the
      // buffer before reading it back.
      result.put(inMatrix);
   }

   /** The option whose key is the name, as findMod. */
   public static OptionBase parse(String name, OptionBase[] options) {
      return findMod(name, options);
   }

   public static OptionBase findMod(String modId, OptionBase[] modDescriptors) {
      if(modDescriptors == null) {
         return null;
      } else {
         // Returns the first descriptor whose id matches. A null entry or a null id throws a
         // NullPointerException.
         for(int i = 0; i < modDescriptors.length; ++i) {
            OptionBase descr = modDescriptors[i];
            OptionBase mod = modDescriptors[i];
            if(mod.key.equals(modId)) {
               return descr;
            }
         }

         return null;
      }
   }

   /** The profile selector's names for findMatchingConfig and matchesConfig. */
   public static PropertySet find(PropertySet[] profiles, OptionBase[] options, boolean strict) {
      return findMatchingConfig(profiles, options, strict);
   }

   public static boolean matches(PropertySet profile, OptionBase[] options, boolean strict) {
      return matchesConfig(profile, options, strict);
   }

   public static PropertySet findMatchingConfig(PropertySet[] configModArray, OptionBase[] descArray, boolean found) {
      if(configModArray == null) {
         return null;
      } else {
         // The first matching config in array order wins.
         for(int i = 0; i < configModArray.length; ++i) {
            PropertySet cm = configModArray[i];
            if(matchesConfig(cm, descArray, found)) {
               return cm;
            }
         }

         return null;
      }
   }

   public static boolean matchesConfig(PropertySet configMod, OptionBase[] modDescriptors, boolean enabled) {
      if(configMod == null) {
         return false;
      } else if(modDescriptors == null) {
         return false;
      } else {
         String[] modIds = configMod.getModIds();

         for(int i = 0; i < modIds.length; ++i) {
            String modId = modIds[i];
            // Ids with no matching descriptor are skipped and do not fail the match. Only the mods
            // that are present must carry the expected version.
            OptionBase mod = findMod(modId, modDescriptors);
            if(mod != null) {
               // The enabled flag picks which version of the descriptor the config must carry.
               String modVersionNeeded = !enabled?mod.value:mod.defaultValue;
               String modVersionConfig = configMod.getVersion(modId);
               if(!Config2.equalsObj((Object)modVersionNeeded, (Object)modVersionConfig)) {
                  return false;
               }
            }
         }

         return true;
      }
   }

   private static boolean hasUpperOptions() {
      // Checks option levels 33 to 40, with 41 excluded.
      for(int i = 33; i < 41; ++i) {
         if(OptionTable.levels[i] != 0) {
            return true;
         }
      }

      return false;
   }

   private static String buildNewFormatText() {
      ArrayList lines = new ArrayList();
      lines.add(TemplateLines.values[502]);
      lines.add(TemplateLines.values[503]);
      lines.add(TemplateLines.values[504]);
      lines.add(TemplateLines.values[505]);
      lines.add(TemplateLines.values[506]);
      lines.add(TemplateLines.values[507]);
      lines.add(TemplateLines.values[508]);
      return Utils.join(lines, SymbolPool.values[573]);
   }

   private static String buildDefinitionText(int[] vanillaDefinition) {
      ArrayList lines = new ArrayList();
      String version = Utils.joinInts(vanillaDefinition, SymbolPool.values[29]);
      lines.add(TemplateLines.values[509]);

      String line;
      for(int w = 0; w < vanillaDefinition.length; ++w) {
         lines.add(TemplateLines.values[510] + vanillaDefinition[w] + TemplateLines.values[511]);
      }

      lines.add(TemplateLines.values[512]);
      lines.add(TemplateLines.values[513] + version + TemplateLines.values[514]);
      lines.add(TemplateLines.values[515]);
      lines.add(TemplateLines.values[516]);

      // Emits one line per position, pairing the index with the id stored at that index.
      for(int position = 0; position < vanillaDefinition.length; ++position) {
         int clientId = vanillaDefinition[position];
         line = TemplateLines.values[517] + position + TemplateLines.values[518] + clientId + TemplateLines.values[519];
         lines.add(line);
      }

      lines.add(TemplateLines.values[520]);
      return Utils.join(lines, SymbolPool.values[573]);
   }

   // Collects the bit positions toggled an odd number of times across eight consecutive options.
   private static int[] collectToggledBits(int rangeStart, int rangeEnd) {
      // bs tracks parity. A bit appears in the result only if an odd number of the eight set
      // options name it. For example, options with digit strings "01" and "1" leave only bit 0,
      // giving [0].
      ArrayList defs = new ArrayList();
      boolean[] bs = new boolean[8];

      boolean[] e1;
      int i;
      for(i = rangeStart; i < rangeStart + 8; ++i) {
         if(OptionTable.levels[i] != 0) {
            e1 = digitFlags(i);

            for(int bit = 0; bit < 8; ++bit) {
               if(e1[bit]) {
                  bs[bit] = !bs[bit];
               }
            }
         }
      }

      for(i = 0; i < 8; ++i) {
         if(bs[i]) {
            defs.add(Integer.valueOf(i));
         }
      }

      // Returns null, not an empty array, when no bit survives. createReader treats that null as
      // nothing to produce.
      if(defs.isEmpty()) {
         return null;
      } else {
         Integer[] boxed = (Integer[])defs.toArray(new Integer[defs.size()]);
         int[] result = Utils.toIntArray(boxed);
         return result;
      }
   }

   private static int[] getDefinition(boolean vanilla) {
      // vanilla reads options 33 to 40. Otherwise it reads options 21 to 28.
      return vanilla?collectToggledBits(33, 8):collectToggledBits(21, 8);
   }

   public static Reader createReader(boolean vanilla, boolean newFormat) {
      // Options 33 to 40 are checked here whichever range getDefinition later reads.
      if(!hasUpperOptions() && !hasDisabledToggle()) {
         return null;
      } else {
         int[] vanillaDefinition = getDefinition(vanilla);
         if(vanillaDefinition == null) {
            return null;
         } else {
            if(!newFormat) {
               String contentString = vanilla?LabelPool.values[658]:LabelPool.values[387];
               Config2.logInfo(TemplateLines.values[501] + contentString + SymbolPool.values[98] + Utils.intsToString(vanillaDefinition));
            }

            String content;
            // The new format ignores the definition contents, but it still requires a non-null
            // definition to reach this point.
            if(newFormat) {
               content = buildNewFormatText();
            } else {
               content = buildDefinitionText(vanillaDefinition);
            }

            return new StringReader(content);
         }
      }
   }

   private static boolean[] digitFlags(int id) {
      boolean[] bets = new boolean[8];
      String bideStr = OptionTable.digitStrings[id];
      if(bideStr == null) {
         return bets;
      } else {
         // Each character from '0' to '7' sets the bit of that number. Other characters are
         // ignored, and a null string gives all false.
         for(int i = 0; i < bideStr.length(); ++i) {
            char chr = bideStr.charAt(i);
            int ix = chr - 48;
            if(ix >= 0 && ix < 8) {
               bets[ix] = true;
            }
         }

         return bets;
      }
   }

   private static boolean hasDisabledToggle() {
      for(int i = 0; i < OptionTable.toggles.length; ++i) {
         if(!OptionTable.toggles[i]) {
            return true;
         }
      }

      return false;
   }

   static {
      transferAcceptKey = "mc_transfer_accept_from";
      defaultCapacity = 16;
      blockSize = 128;
      // This is Integer.MAX_VALUE - 8.
      maxArraySize = 2147483639;
      initialSize = 16;
      bufferSize = 8192;
      formatVersion = 1;
      keySeparator = "_";
      noIndex = -1;
      minCount = 1;
      defaultColor = -3092272;
      deltaSuffix = ".xdelta";
      patchDirectory = "patch/";
      md5Suffix = ".md5";
      patchConfigName = "patch.cfg";
      chunkSize = 1024;
      debug = false;
      segmentCount = 16;
      buildNumber = 132108;
      gameVersion = "1.7.10";
      packFormat = 83;
      clientVersion = "2.4.12";
   }
}
