/*
 * A command sender that keeps an identifier, index, display name, last output node and enabled
 * flag, all of which round-trip through an NBT compound via writeTo and readFrom. sendMessage
 * records the incoming node under a timestamped heading and then hands off to the subclass's
 * flush. update sets index from the value the cache worker's worldInfo.execute returns for this
 * sender and its identifier, or to zero when no worker instance exists.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class BasePacket implements CommandSender {
    private AbstractIndexedList dataStore;
    public String displayName;
    /**
     * One formatter is shared by every instance and supplies the time text placed before each
     * recorded output.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(ErrorStrings.strings[119]);
    public int index;
    public ArgumentNode encoder;
    public String identifier;
    private HudElement parent;
    private boolean enabled;
    @Override
    public final void sendMessage(final ArgumentNode functionResults) {
        // Output is recorded only when enabled and on a present, non-client world; otherwise the
        // message is dropped and flush is not called.
        if (this.enabled && this.getWorld() != null && !this.getWorld().isClientSide) {
            // This replaces any earlier output rather than appending to it, and the incoming node
            // becomes a child of the timestamp heading.
            this.encoder = new NamedNode(StringTable2.strings[126] + BasePacket.dateFormat.format(new Date()) + StringTable2.strings[127]).addChild(functionResults);
            this.flush();
        }
    }
    public BasePacket() {
        this.enabled = true;
        this.encoder = null;
        this.identifier = StringTable2.strings[29];
        this.displayName = StringTable2.strings[964];
    }
    @Override
    public final boolean hasPermission(final int id, final String data) {
        // Levels 0 through 2 are allowed and data is ignored, so id 2 returns true and id 3
        // returns false.
        return id <= 2;
    }
    public final void readFrom(final NbtCompound nbttagcompound) {
        this.identifier = nbttagcompound.getString(ErrorStrings.strings[115]);
        this.index = nbttagcompound.getInt(ErrorStrings.strings[116]);
        // NBT type 8 is a string tag, and type 1 below is a byte tag; a missing or wrongly typed
        // key leaves the current value in place.
        if (nbttagcompound.hasKey(CommonStrings.literals[558], 8)) {
            this.displayName = nbttagcompound.getString(CommonStrings.literals[558]);
        }
        if (nbttagcompound.hasKey(ErrorStrings.strings[117], 8)) {
            this.encoder = JsonNodeAdapter.parse(nbttagcompound.getString(ErrorStrings.strings[117]));
        }
        if (nbttagcompound.hasKey(ErrorStrings.strings[118], 1)) {
            this.enabled = nbttagcompound.getBoolean(ErrorStrings.strings[118]);
        }
    }
    @Override
    public final ArgumentNode getDescriptionTag() {
        return new NamedNode(this.displayName);
    }
    public final void writeTo(final NbtCompound tagCompound) {
        tagCompound.putString(ErrorStrings.strings[115], this.identifier);
        tagCompound.putInt(ErrorStrings.strings[116], this.index);
        tagCompound.putString(CommonStrings.literals[558], this.displayName);
        // When there is no output, the key is not written, so a later readFrom keeps whatever
        // encoder it already has.
        if (this.encoder != null) {
            tagCompound.putString(ErrorStrings.strings[117], JsonNodeAdapter.toJson(this.encoder));
        }
        tagCompound.putBoolean(ErrorStrings.strings[118], this.enabled);
    }
    public abstract void flush();
    @Override
    public final String getName() {
        return this.displayName;
    }
    public final void update(final World world) {
        if (world.isClientSide) {
            this.index = 0;
        }
        ClientCacheWorker lobby = null;
        if ((lobby = ClientCacheWorker.getInstance()) != null) {
            this.index = lobby.worldInfo.execute(this, this.identifier);
        }
        else {
            this.index = 0;
        }
    }
    public abstract int getIndex();
    public void setDisplayName(final String name) {
        // Only identifier changes here, which is the key update passes to execute; displayName is
        // unchanged.
        this.identifier = name;
    }
    public abstract void decode(ByteBuf p0);
}
