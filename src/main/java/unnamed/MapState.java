/*
 * Keeps a 128-by-128 grid of map colour bytes together with a centre, scale and dimension, and
 * saves and loads them as NBT. updateTrackers runs for a player and a map stack: it registers a
 * ChunkSyncEncoder per player, drops trackers whose owner is dead or no longer holds the map, and
 * refreshes markers in patches through updateMarker. updateRange widens each tracker's pending row
 * range for a column. getColors asks a player's tracker for update bytes, and readUpdate applies
 * such bytes on the receiving side.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MapState extends MapBase
{
    /**
     * Compared with each tracker owner's dimension, and a negative value makes markers spin in
     * updateMarker.
     */
    public byte dimension;
    private Slot trackerSource;
    public int centerZ;
    private TextUtil2 patchSource;
    public byte scale;
    /**
     * Row-major grid indexed as column + row * 128, holding 16384 bytes when it is built in this
     * class.
     */
    public byte[] colors;
    /**
     * Holds the same ChunkSyncEncoder objects as trackerMap, which keys them by player, and
     * updateTrackers adds to and removes from both together.
     */
    public List trackers;
    private MarkerSource markerSource;
    public Map trackerMap;
    /**
     * Keyed by player name or frame key on the holding side, but by Integer index after
     * readUpdate, and the LinkedHashMap keeps insertion order.
     */
    public Map patches;
    public int centerX;
    
    public MapState(final String name) {
        super(name);
        this.colors = new byte[16384];
        this.trackers = new ArrayList();
        this.trackerMap = new HashMap();
        this.patches = new LinkedHashMap();
    }
    
    @Override
    public final void readFromNbt(final NbtCompound compound) {
        this.dimension = compound.getByte(LangKeys.stringTable[668]);
        this.centerX = compound.getInt(LangKeys.stringTable[669]);
        this.centerZ = compound.getInt(LangKeys.stringTable[670]);
        this.scale = compound.getByte(ApiStrings.strings[348]);
        // Clamped to 0..4, so the blocks-per-pixel factor 1 << scale in updateMarker ranges from 1
        // to 16.
        if (this.scale < 0) {
            this.scale = 0;
        }
        if (this.scale > 4) {
            this.scale = 4;
        }
        final short width = compound.getShort(ModeStrings.strings[777]);
        final short height = compound.getShort(ModeStrings.strings[778]);
        if (width == 128 && height == 128) {
            this.colors = compound.getByteArray(LangKeys.stringTable[671]);
        }
        else {
            // copy a map of another size centred into the 128x128 grid
            final byte[] savedColors = compound.getByteArray(LangKeys.stringTable[671]);
            this.colors = new byte[16384];
            // Example: a 64-wide map gives offsetX 32, so saved column 0 lands at column 32. A
            // 256-wide map gives -64, and columns that fall outside 0..127 are skipped.
            final int offsetX = (128 - width) / 2;
            final int offsetZ = (128 - height) / 2;
            for (int row = 0; row < height; ++row) {
                final int targetRow = row + offsetZ;
                if (targetRow >= 0 && targetRow < 128) {
                    for (int column = 0; column < width; ++column) {
                        final int targetColumn = column + offsetX;
                        if (targetColumn >= 0 && targetColumn < 128) {
                            this.colors[targetColumn + targetRow * 128] = savedColors[column + row * width];
                        }
                    }
                }
            }
        }
    }
    
    @Override
    public final void writeToNbt(final NbtCompound compound) {
        compound.putByte(LangKeys.stringTable[668], this.dimension);
        compound.putInt(LangKeys.stringTable[669], this.centerX);
        compound.putInt(LangKeys.stringTable[670], this.centerZ);
        compound.putByte(ApiStrings.strings[348], this.scale);
        // Width and height are always written as 128 because colors is kept in that grid, so a
        // resized map loads back without recentring.
        compound.putShort(ModeStrings.strings[777], (short)128);
        compound.putShort(ModeStrings.strings[778], (short)128);
        compound.putByteArray(LangKeys.stringTable[671], this.colors);
    }
    
    public final void updateTrackers(final AbstractPlayer player, final ItemStack2 stack) {
        // A player gets one tracker the first time this runs for them.
        if (!this.trackerMap.containsKey(player)) {
            final ChunkSyncEncoder tracker = new ChunkSyncEncoder(this, player);
            this.trackerMap.put(player, tracker);
            this.trackers.add(tracker);
        }
        // A player no longer carrying the stack loses the marker stored under their name.
        if (!player.inventory.contains(stack)) {
            this.patches.remove(player.getName());
        }
        // A plain index loop whose --index after a removal keeps the following tracker from being
        // skipped.
        for (int index = 0; index < this.trackers.size(); ++index) {
            final ChunkSyncEncoder tracker = (ChunkSyncEncoder) this.trackers.get(index);
            if (!tracker.owner.dead && (tracker.owner.inventory.contains(stack) || stack.isOnItemFrame())) {
                // Player markers (type 0) are drawn only while the stack is not in a frame and the
                // owner is in this map's dimension.
                if (!stack.isOnItemFrame() && tracker.owner.dimension == this.dimension) {
                    this.updateMarker(0, tracker.owner.world, tracker.owner.getName(), tracker.owner.posX, tracker.owner.posZ, tracker.owner.rotationYaw);
                }
            }
            else {
                this.trackerMap.remove(tracker.owner);
                this.trackers.remove(tracker);
                --index;
            }
        }
        // A framed map adds a type 1 marker keyed by the frame's entity id, with the frame
        // rotation times 90 used as degrees.
        if (stack.isOnItemFrame()) {
            final World world = player.world;
            final String key = new StringBuilder().append(StringPool.strings[250]).append(stack.holder.entityId).toString();
            final double x = stack.holder.offsetX;
            final double z = stack.holder.canConnectZ;
            this.updateMarker(1, world, key, x, z, stack.holder.rotation * 90);
        }
    }
    
    public final void updateRange(final int column, final int minRow, final int maxRow) {
        super.markDirty();
        for (int index = 0; index < this.trackers.size(); ++index) {
            final ChunkSyncEncoder tracker = (ChunkSyncEncoder) this.trackers.get(index);
            // counts holds the lowest pending row of a column and limits the highest, and a
            // negative value means nothing is pending. Example: a pending range of 10..20 followed
            // by updateRange(c, 5, 15) gives 5..20.
            if (tracker.counts[column] < 0 || tracker.counts[column] > minRow) {
                tracker.counts[column] = minRow;
            }
            if (tracker.limits[column] < 0 || tracker.limits[column] < maxRow) {
                tracker.limits[column] = maxRow;
            }
        }
    }
    
    public final byte[] getColors(final ItemStack2 stack, final AbstractPlayer player) {
        final ChunkSyncEncoder tracker = (ChunkSyncEncoder) this.trackerMap.get(player);
        // Null for any player that updateTrackers has never registered.
        if (tracker == null) {
            return null;
        }
        return tracker.encodeUpdate(stack);
    }
    
    /**
     * The client's side of getColors: a column's rows of colours (type 0), all markers (type 1,
     * three bytes each, as ChunkSyncEncoder packs them) or the scale (type 2).
     */
    public final void readUpdate(final byte[] data) {
        // Type 0 layout: byte 1 is the column, byte 2 the first row, and each later byte is the
        // colour of the next row down.
        if (data[0] == 0) {
            for (int row = 0; row < data.length - 3; ++row) {
                this.colors[(row + (data[2] & 0xFF)) * 128 + (data[1] & 0xFF)] = data[row + 3];
            }
            super.markDirty();
        }
        else if (data[0] == 1) {
            this.patches.clear();
            // After the type byte each marker takes three bytes: a high nibble for the type and a
            // low nibble for the rotation, then x, then z.
            for (int index = 0; index < (data.length - 1) / 3; ++index) {
                this.patches.put(index, new ByteQuad(this, (byte)(data[index * 3 + 1] >> 4 & 0xF), data[index * 3 + 2], data[index * 3 + 3], (byte)(data[index * 3 + 1] & 0xF)));
            }
        }
        else {
            this.scale = data[1];
        }
    }
    
    private void updateMarker(int type, final World world, final String key, final double x, final double z, final double rotation) {
        // Offsets are in map pixels, the block distance from the centre divided by 1 << scale,
        // then doubled into the byte range. Example: scale 1 and x - centerX = 40 give offsetX 20
        // and markerX (byte) 40.5 = 40.
        final int scaleFactor = 1 << this.scale;
        final float offsetX = (float)(x - this.centerX) / scaleFactor;
        final float offsetZ = (float)(z - this.centerZ) / scaleFactor;
        byte markerX = (byte)(offsetX * 2.0f + 0.5);
        byte markerZ = (byte)(offsetZ * 2.0f + 0.5);
        byte markerRotation;
        if (offsetX >= -63.0f && offsetZ >= -63.0f && offsetX <= 63.0f && offsetZ <= 63.0f) {
            // The yaw is pushed 8 degrees away from zero and then scaled to 16 steps. Example: a
            // yaw of 90 gives 98 * 16 / 360 = 4.35, which truncates to 4.
            markerRotation = (byte)(int)((rotation + (rotation < 0.0 ? -8.0 : 8.0)) * 16.0 / 360.0);
            if (this.dimension < 0) {
                // in these dimensions the marker spins pseudo-randomly with world time
                final int ticks = (int)(world.worldInfo.getWorldTime() / 10L);
                markerRotation = (byte)(ticks * ticks * 34187121 + ticks * 121 >> 15 & 0xF);
            }
        }
        else {
            // Past 320 pixels the marker is removed. Between 63 and 320 it becomes type 6 with
            // rotation 0 and is pinned to the edge at -128 or 127.
            if (Math.abs(offsetX) >= 320.0f || Math.abs(offsetZ) >= 320.0f) {
                this.patches.remove(key);
                return;
            }
            type = 6;
            markerRotation = 0;
            if (offsetX <= -63.0f) {
                markerX = -128;
            }
            if (offsetZ <= -63.0f) {
                markerZ = -128;
            }
            if (offsetX >= 63.0f) {
                markerX = 127;
            }
            if (offsetZ >= 63.0f) {
                markerZ = 127;
            }
        }
        // Replaces any earlier marker stored under the same key.
        this.patches.put(key, new ByteQuad(this, (byte)type, markerX, markerZ, markerRotation));
    }
}
