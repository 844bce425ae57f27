/*
 * Represents one pack found in a folder, either a directory or a single file. An entry is
 * identified by its file name, its kind and its modification time. load() opens the pack, reads
 * its metadata node and preview image, falls back to the owner's default image, and then closes
 * the pack. The description accessors and bindTexture work from what load() stored. Equality and
 * hashing both go through toString, so two entries for the same unchanged file compare equal.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import org.apache.commons.io.IOUtils;

public class FileResourceEntry {
    private File file;
    private FolderState owner;
    public ResourceLoader resource;
    private ResourceLocation texture;
    private TrackedNode metadata;
    private BufferedImage image;
    private BytePacket loader;

    public final void close() {
        if (this.resource instanceof Closeable) {
            IOUtils.closeQuietly((Closeable)this.resource);
        }

    }

    public final void bindTexture(AnimationHandler textureManager) {
        if (this.texture == null) {
            // Creates the texture from the stored image only once and reuses it afterwards, so
            // load() must have set the image first.
            this.texture = textureManager.loadTexture(ModeStrings.strings[1015], new PixelImage(this.image));
        }

        textureManager.bindTexture(this.texture);
    }

    @Override
    public int hashCode() {
        // Built from toString, like equals, which keeps equal entries hashing alike.
        return this.toString().hashCode();
    }

    public final String getName() {
        return this.resource.getName();
    }

    public final String getResourceName() {
        return this.getName();
    }

    public FileResourceEntry(FolderState owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    public FileResourceEntry(FolderState owner, File file, Object extra) {
        this(owner, file);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof FileResourceEntry && this.toString().equals(other.toString());
    }

    public final String getLocation() {
        // Before load(), or when the metadata lookup failed, a fixed prefixed text is returned
        // instead of a node name.
        if (this.metadata == null) {
            return ChatFormat.PREFIX + LangKeys.stringTable[411];
        } else {
            return this.metadata.node.getName();
        }
    }

    // The pack lists and their search read the description under these names.
    public final String getDescription() {
        return this.getLocation();
    }

    public final String getLabel() {
        return this.getLocation();
    }

    public final void load() {
        // Directories are read as folder packs, and any other file as a file pack.
        this.resource = (ResourceLoader)(this.file.isDirectory() ? new FolderResourcePack2(this.file) : new FilePack(this.file));

        try {
            this.metadata = (TrackedNode)this.resource.findResource(this.owner.reader, ModeStrings.strings[1016]);
        } catch (IOException e) {
            e.printStackTrace();
        }

        this.image = this.resource.getImage();
        if (this.image == null) {
            this.image = this.owner.loader.getImage();
        }

        // The pack is closed as soon as its metadata and image have been read, and resource still
        // refers to it afterwards.
        this.close();
    }

    public static File getFile(FileResourceEntry entry) {
        return entry.file;
    }

    @Override
    public String toString() {
        // Combines the file name, a marker chosen by whether the file is a directory, and
        // lastModified, so touching the file changes the entry's identity.
        return String.format(LangKeys.stringTable[412], this.file.getName(), this.file.isDirectory() ? LangKeys.stringTable[413] : LangKeys.stringTable[414], this.file.lastModified());
    }
}
