/*
 * Holds one set of format, mode, buffer-size, timing, clip-state and flag settings, loaded by one
 * of four constructors and saved by writeFields through writeToNbt or createTag. The NbtCompound
 * constructor reads each key from the string tables and falls back to defaults where a key is
 * absent, and writeFields writes the same keys back, so loading and saving form a round trip. Many
 * instance and static accessors return the same fields under different names. The ConfigStore in
 * nodeRef is returned directly by getListenerSet, getRules, getSettings and clipNode, so callers
 * change it in place, and each save snapshots it.
 */
package unnamed;

/**
 * Holds one set of clip, buffer and timing settings. It is built from a NbtCompound, an
 * EntityRecord or another instance, and it is written back with writeToNbt or createTag.
 */
public class ImageListener
{
    private ShortTagEntry entry;
    private long pivot;
    private boolean autoStart;
    private TextFormat format;
    public FacingDirection mode;
    private int bufferWidth;
    private int bufferHeight;
    private int bufferDepth;
    private long frameDuration;
    private long startTime;
    private long endTime;
    private long duration;
    /**
     * Stays null unless the NbtCompound constructor finds a nested compound or the copy
     * constructor shares one; createTag writes it back under key 775 only when it is non-null.
     */
    private NbtCompound tag;
    private String label;
    public String name;
    private int frameCount;
    private int clipStart;
    private boolean paused;
    private int statusText;
    private boolean clipVisible;
    private boolean isLooping;
    private boolean hasAlpha;
    private boolean drawAll;
    /**
     * Starts as a fresh, empty ConfigStore in every constructor; the NbtCompound constructor
     * merges into it and the copy constructor replaces it with the source's store.
     */
    private ConfigStore nodeRef;
    /**
     * Read from inside tag, not from the top level, and writeFields never writes it by itself, so
     * it survives a save only as part of the nested compound.
     */
    private int flags;

    public ImageListener() {
        // Only format, name and nodeRef get values here; mode, tag and label stay null, numbers
        // stay zero and booleans stay false.
        this.format = TextFormat.aggressive;
        this.name = StringTable2.strings[29];
        this.nodeRef = new ConfigStore();
    }

    /**
     * The default values set first are overwritten at once; tag and nodeRef are reference
     * assignments, so the copy and the source share one compound and one ConfigStore, and putAll
     * on either shows in both.
     */
    public ImageListener(ImageListener imageListener) {
        this.format = TextFormat.aggressive;
        this.name = StringTable2.strings[29];
        this.nodeRef = new ConfigStore();
        this.pivot = imageListener.pivot;
        this.format = imageListener.format;
        this.name = imageListener.name;
        this.mode = imageListener.mode;
        this.autoStart = imageListener.autoStart;
        this.bufferWidth = imageListener.bufferWidth;
        this.bufferHeight = imageListener.bufferHeight;
        this.bufferDepth = imageListener.bufferDepth;
        this.frameDuration = imageListener.frameDuration;
        this.endTime = imageListener.endTime;
        this.duration = imageListener.duration;
        this.startTime = imageListener.startTime;
        this.tag = imageListener.tag;
        this.flags = imageListener.flags;
        this.label = imageListener.label;
        this.frameCount = imageListener.frameCount;
        this.clipStart = imageListener.clipStart;
        this.paused = imageListener.paused;
        this.statusText = imageListener.statusText;
        this.clipVisible = imageListener.clipVisible;
        this.isLooping = imageListener.isLooping;
        this.hasAlpha = imageListener.hasAlpha;
        this.drawAll = imageListener.drawAll;
        this.nodeRef = imageListener.nodeRef;
    }

    public ImageListener(NbtCompound compoundtag) {
        this.format = TextFormat.aggressive;
        this.name = StringTable2.strings[29];
        this.nodeRef = new ConfigStore();
        this.pivot = compoundtag.getLong(ConstantStringTable.stringTable[220]);
        // name is read only inside this block, so a compound with a name key but no format key
        // keeps the default name.
        if(compoundtag.hasTag(ConstantStringTable.stringTable[221], 8)){
            this.format = TextFormat.fromName(compoundtag.getString(ConstantStringTable.stringTable[221]));
            // An unknown format name from fromName falls back to the default format instead of
            // leaving format null, which writeFields would dereference.
            if(this.format == null){
                this.format = TextFormat.aggressive;
            } else if(this.format.flagA){
                int index = 0;
                if(compoundtag.hasTag(ConstantStringTable.stringTable[222], 99)){
                    index = compoundtag.getInt(ConstantStringTable.stringTable[222]);
                }
                this.format = this.format == TextFormat.aggressive && index == 0 ? TextFormat.formatEight : this.format;
            }
            if(compoundtag.hasTag(ConstantStringTable.stringTable[223], 8)){
                this.name = compoundtag.getString(ConstantStringTable.stringTable[223]);
            }
        }
        // The stored int is turned back into a FacingDirection by fromCode; writeFields writes
        // mode.id under the same key.
        this.mode = FacingDirection.fromCode(compoundtag.getInt(ConstantStringTable.stringTable[224]));
        // A missing key means autoStart is true, not the false that getBoolean would give.
        if(compoundtag.hasTag(ConstantStringTable.stringTable[225], 99)){
            this.autoStart = compoundtag.getBoolean(ConstantStringTable.stringTable[225]);
        } else {
            this.autoStart = true;
        }
        this.bufferWidth = compoundtag.getInt(LiteralStrings.literals[230]);
        this.bufferHeight = compoundtag.getInt(LiteralStrings.literals[231]);
        this.bufferDepth = compoundtag.getInt(LiteralStrings.literals[232]);
        this.frameDuration = compoundtag.getLong(LiteralStrings.literals[922]);
        // This depends on frameDuration, so it must stay after it is read. For example,
        // frameDuration 500 with no 226 key gives endTime 500.
        if(compoundtag.hasTag(ConstantStringTable.stringTable[226], 99)){
            this.endTime = compoundtag.getLong(ConstantStringTable.stringTable[226]);
        } else {
            this.endTime = this.frameDuration;
        }
        // writeFields stores the system time under this key, so after a round trip duration holds
        // the time of the last write rather than a value set on this instance.
        this.duration = compoundtag.getLong(ConstantStringTable.stringTable[227]);
        this.startTime = compoundtag.getLong(ConstantStringTable.stringTable[228]);
        this.label = compoundtag.getString(StringTable2.strings[612]);
        this.frameCount = compoundtag.getInt(StringTable2.strings[624]);
        this.clipStart = compoundtag.getInt(ConstantStringTable.stringTable[229]);
        this.paused = compoundtag.getBoolean(ConstantStringTable.stringTable[230]);
        this.statusText = compoundtag.getInt(ConstantStringTable.stringTable[231]);
        this.clipVisible = compoundtag.getBoolean(ConstantStringTable.stringTable[232]);
        this.isLooping = compoundtag.getBoolean(ConstantStringTable.stringTable[233]);
        // As with autoStart, a missing key makes drawAll true.
        if(compoundtag.hasTag(ConstantStringTable.stringTable[234], 99)){
            this.drawAll = compoundtag.getBoolean(ConstantStringTable.stringTable[234]);
        } else {
            this.drawAll = true;
        }
        // This reads mode, so it must stay after mode is set. When the key is absent, hasAlpha is
        // true only for FacingDirection.CREATIVE.
        this.hasAlpha = compoundtag.hasTag(ConstantStringTable.stringTable[235], 99) ? compoundtag.getBoolean(ConstantStringTable.stringTable[235]) : this.mode == FacingDirection.CREATIVE;
        // flags is read from inside the nested compound, so it keeps its zero default when that
        // compound is absent.
        if(compoundtag.hasTag(ConstantStrings.strings[775], 10)){
            this.tag = compoundtag.getCompound(ConstantStrings.strings[775]);
            this.flags = this.tag.getInt(ConstantStringTable.stringTable[236]);
        }
        // Entries are merged into the ConfigStore made above; without the key it stays empty.
        if(compoundtag.hasTag(ConstantStringTable.stringTable[237], 10)){
            this.nodeRef.putAll(compoundtag.getCompound(ConstantStringTable.stringTable[237]));
        }
    }

    /**
     * Takes seven fields from the record and the label from s, and forces drawAll to false; buffer
     * sizes, times and counts keep their zero defaults, and tag stays null, so createTag writes no
     * nested compound.
     */
    public ImageListener(EntityRecord entityRecord, String s) {
        this.format = TextFormat.aggressive;
        this.name = StringTable2.strings[29];
        this.nodeRef = new ConfigStore();
        this.pivot = entityRecord.timestamp;
        this.mode = entityRecord.mode;
        this.autoStart = entityRecord.persistent;
        this.label = s;
        this.isLooping = entityRecord.locked;
        this.format = entityRecord.state;
        this.name = entityRecord.label;
        this.hasAlpha = entityRecord.enabled;
        this.drawAll = false;
    }

    /**
     * The store itself is returned, not a copy of it, so changes made through it become part of
     * this instance and of the next writeFields snapshot.
     */
    public ConfigStore getListenerSet() {
        return nodeRef;
    }

    /** The world's rules, as getListenerSet gives them. */
    public final ConfigStore getRules() {
        return this.getListenerSet();
    }

    public final ConfigStore getSettings() {
        return this.getListenerSet();
    }

    /**
     * Writes endTime, which getFlags, getWorldTime and the static getEndTime return and
     * writeFields saves under key 226.
     */
    public void setStartTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Writes frameDuration, which getFrameDuration and getTotalTime return, not the duration
     * field.
     */
    public void setDuration(long duration) {
        this.frameDuration = duration;
    }

    public long getFrameDuration() {
        return frameDuration;
    }

    public long getPivot() {
        return pivot;
    }

    /**
     * Returns endTime as a long; the static getFlags(ImageListener) returns the int flags field
     * instead.
     */
    public long getFlags() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getFlagValue() {
        return flags;
    }

    /**
     * Writes statusText, which getStatusText returns.
     */
    public void setFrameIndex(int framePointer) {
        statusText = framePointer;
    }

    public int getStatusText() {
        return statusText;
    }

    public void setClipStart(int framePage) {
        clipStart = framePage;
    }

    public int getClipStart() {
        return clipStart;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getFrameCount() {
        return frameCount;
    }

    // The argument is ignored; a fixed count is stored.
    public void setFrameCount(int i) {
        frameCount = 19133;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean loading) {
        paused = loading;
    }

    public void setVisible(boolean viewportVisible) {
        clipVisible = viewportVisible;
    }

    public boolean isClipVisible() {
        return clipVisible;
    }

    public boolean isAutoStart() {
        return autoStart;
    }

    public NbtCompound getTag() {
        return tag;
    }

    public int getBufferWidth() {
        return bufferWidth;
    }

    public void setBufferWidth(int bufferWidth) {
        this.bufferWidth = bufferWidth;
    }

    // The argument is ignored; a fixed height is stored.
    public void resetBufferHeight(int j) {
        bufferHeight = 64;
    }

    public void setBufferDepth(int bufferDepth) {
        this.bufferDepth = bufferDepth;
    }

    /**
     * Sets all three sizes at once; unlike resetBufferHeight, the height passed in is kept.
     */
    public void setBufferSize(int origWidth, int origHeight, int origDepth) {
        bufferWidth = origWidth;
        bufferHeight = origHeight;
        bufferDepth = origDepth;
    }

    public long getDuration() {
        return duration;
    }

    // The argument is ignored; drawing is always enabled.
    public void setDrawAll(boolean drawAll) {
        this.drawAll = true;
    }

    public boolean isDrawAll() {
        return drawAll;
    }

    public int getBufferDepth() {
        return bufferDepth;
    }

    public int getBufferHeight() {
        return bufferHeight;
    }

    public void setFormat(TextFormat format) {
        this.format = format;
    }

    public TextFormat getFormat() {
        return format;
    }

    // The world's callers read these under the names below.

    public long getSeed() {
        return pivot;
    }

    /**
     * Goes through getFlags, so it returns endTime.
     */
    public long getWorldTime() {
        return this.getFlags();
    }

    public long getTotalTime() {
        // Goes through getFrameDuration, so it returns frameDuration.
        return this.getFrameDuration();
    }

    public TextFormat getWorldType() {
        return this.getFormat();
    }

    public TextFormat getTerrainType() {
        return this.getWorldType();
    }

    public boolean getSpawnFlags() {
        // Returns autoStart, the value that defaults to true when its key is absent at load.
        return this.isAutoStart();
    }

    public boolean isHardcore() {
        // Returns isLooping, the same field that isHasAlpha returns.
        return isLooping;
    }

    public FacingDirection getMode() {
        return mode;
    }

    public FacingDirection getGameType() {
        return this.getMode();
    }

    public static FacingDirection getMode(ImageListener clippingMode) {
        return clippingMode.mode;
    }

    public static TextFormat getFormat(ImageListener clippingMode) {
        return clippingMode.format;
    }

    public static int getBufferHeight(ImageListener clippingMode) {
        return clippingMode.bufferHeight;
    }

    public static int getBufferWidth(ImageListener clippingMode) {
        return clippingMode.bufferWidth;
    }

    public static int getBufferDepth(ImageListener clippingMode) {
        return clippingMode.bufferDepth;
    }

    /** getTag and hasAlphaChannel under the names the player list reads them by: the host's saved player, and whether commands are allowed. */
    public NbtCompound getPlayerTag() {
        return this.getTag();
    }

    /**
     * Returns hasAlpha, which at load defaults to true only in creative mode.
     */
    public boolean areCommandsAllowed() {
        return this.hasAlphaChannel();
    }

    public boolean hasAlphaChannel() {
        return hasAlpha;
    }

    /** Whether commands are allowed in the given world's info. */
    public static boolean hasAlpha(ImageListener info) {
        return info.hasAlpha;
    }

    /**
     * Returns isLooping; the static isHasAlpha(ImageListener) returns hasAlpha instead.
     */
    public boolean isHasAlpha() {
        return isLooping;
    }

    public static boolean isLooping(ImageListener clippingMode) {
        return clippingMode.isLooping;
    }

    public static boolean isHasAlpha(ImageListener clippingMode) {
        return clippingMode.hasAlpha;
    }

    public static long getFrameDuration(ImageListener clippingMode) {
        return clippingMode.frameDuration;
    }

    public static long getEndTime(ImageListener clippingMode) {
        return clippingMode.endTime;
    }

    public static int getClipStart(ImageListener clippingMode) {
        return clippingMode.clipStart;
    }

    public static boolean isPaused(ImageListener clippingMode) {
        return clippingMode.paused;
    }

    public static boolean isAutoStart(ImageListener clippingMode)
    {
        return clippingMode.autoStart;
    }

    /** The same as getFormat, as the level generator's crash report line reads it. */
    public static TextFormat getLabel(ImageListener clippingMode) {
        return getFormat(clippingMode);
    }

    /** The same as isAutoStart, as the level generator's crash report line reads it. */
    public static boolean autoStart(ImageListener clippingMode) {
        return isAutoStart(clippingMode);
    }

    public static boolean isClipVisible(ImageListener clippingMode) {
        return clippingMode.clipVisible;
    }

    public static String getName(ImageListener clippingMode) {
        return clippingMode.name;
    }

    public static int getFrameCount(ImageListener clippingMode) {
        return clippingMode.frameCount;
    }

    /**
     * Returns the int flags read from the nested compound, not the endTime that the instance
     * getFlags returns.
     */
    public static int getFlags(ImageListener clippingMode) {
        return clippingMode.flags;
    }

    /** The same fields under the names the crash-report sections (ImageStatusCallable, DelayedCall) read them by. */
    public static boolean paused(ImageListener clippingMode) {
        return clippingMode.paused;
    }

    public static boolean isDrawAll(ImageListener clippingMode) {
        return clippingMode.drawAll;
    }

    public static ConfigStore clipNode(ImageListener clippingMode) {
        return clippingMode.nodeRef;
    }

    /**
     * Returns bufferHeight, the same value as the static getBufferHeight.
     */
    public static int posY(ImageListener clippingMode) {
        return clippingMode.bufferHeight;
    }

    public static int getStatusText(ImageListener clippingMode) {
        return clippingMode.statusText;
    }

    /**
     * The caller's compound is nested under key 775 in place of the stored tag, and nothing is
     * nested when it is null; the result is a new compound filled by writeFields.
     */
    public NbtCompound writeToNbt(NbtCompound compoundtag) {
        NbtCompound compoundtag1 = new NbtCompound();
        writeFields(compoundtag1, compoundtag);
        return compoundtag1;
    }

    /**
     * Nests the stored tag, so a save keeps whatever was loaded or shared there, flags included;
     * it is omitted when tag is null.
     */
    public NbtCompound createTag() {
        NbtCompound compoundtag = new NbtCompound();
        writeFields(compoundtag, tag);
        return compoundtag;
    }

    /**
     * This writes the same keys the NbtCompound constructor reads, so both must change together.
     * format and mode are dereferenced, so neither may be null. The no-argument constructor leaves
     * mode null, so an instance built that way throws here until mode is set.
     */
    private void writeFields(NbtCompound snbttagcompound, NbtCompound snbttagcompound1) {
        snbttagcompound.put(ConstantStringTable.stringTable[220], pivot);
        // The display name is what fromName reads back at load, and colorValue under 222 becomes
        // the index that the load checks for flagged formats.
        snbttagcompound.put(ConstantStringTable.stringTable[221], format.displayName);
        snbttagcompound.put(ConstantStringTable.stringTable[222], format.colorValue);
        snbttagcompound.put(ConstantStringTable.stringTable[223], name);
        snbttagcompound.put(ConstantStringTable.stringTable[224], mode.id);
        snbttagcompound.put(ConstantStringTable.stringTable[225], autoStart);
        snbttagcompound.put(LiteralStrings.literals[230], bufferWidth);
        snbttagcompound.put(LiteralStrings.literals[231], bufferHeight);
        snbttagcompound.put(LiteralStrings.literals[232], bufferDepth);
        snbttagcompound.put(LiteralStrings.literals[922], frameDuration);
        snbttagcompound.put(ConstantStringTable.stringTable[226], endTime);
        snbttagcompound.put(ConstantStringTable.stringTable[228], startTime);
        // The current system time is written here rather than the duration field, so each save
        // overwrites what the load put in duration.
        snbttagcompound.put(ConstantStringTable.stringTable[227], ClientCacheWorker.getSystemTime());
        snbttagcompound.put(StringTable2.strings[612], label);
        snbttagcompound.put(StringTable2.strings[624], frameCount);
        snbttagcompound.put(ConstantStringTable.stringTable[229], clipStart);
        snbttagcompound.put(ConstantStringTable.stringTable[230], paused);
        snbttagcompound.put(ConstantStringTable.stringTable[231], statusText);
        snbttagcompound.put(ConstantStringTable.stringTable[232], clipVisible);
        snbttagcompound.put(ConstantStringTable.stringTable[233], isLooping);
        snbttagcompound.put(ConstantStringTable.stringTable[235], hasAlpha);
        snbttagcompound.put(ConstantStringTable.stringTable[234], drawAll);
        // A snapshot of the ConfigStore is written, and the NbtCompound constructor merges it back
        // with putAll.
        snbttagcompound.put(ConstantStringTable.stringTable[237], nodeRef.snapshot());
        if (snbttagcompound1 != null) {
            snbttagcompound.put(ConstantStrings.strings[775], snbttagcompound1);
        }
    }
}
