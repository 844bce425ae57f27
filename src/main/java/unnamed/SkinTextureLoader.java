package unnamed;

import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import lombok.SneakyThrows;
import org.apache.commons.io.IOUtils;

public final class SkinTextureLoader extends ResourceHandle
{
    private TextHolder imageSource;
    private String url;
    private SpecParser parser;
    private UuidStringListData uuidList;
    private static TypedJsonReader jsonReader;
    private SmokeParticle smokeParticle;
    
    /** The reader with the metadata sections' adapters registered (a pack's own section among them); the client reads its resources with it. */
    public static TypedJsonReader getMetadataReader() {
        return SkinTextureLoader.jsonReader;
    }

    public SkinTextureLoader(final String url) {
        super();
        this.url = url;
    }
    
    @Override
    @SneakyThrows
    public final void write(final ResourceLocator resources) {
        // Releases the current handle before uploading, so a failed load leaves no earlier texture
        // bound to this object.
        this.release();
        final InputStream inputStream;
        if ((inputStream = ConfigFlags.openResource(this.url)) == null) {
            throw new FileNotFoundException(CommandStrings.stringTable[199] + this.url);
        }
        // The finally block closes the stream even if decoding or mipmap upload throws.
        try {
            final BufferedImage buffImg = ImageScaler.readImage(inputStream);
            final SettingsSnapshot loadMetadata = this.loadMetadata();
            MipmapGenerator.apply(this.getHandleId(), buffImg, loadMetadata.visible, loadMetadata.fullscreen);
        }
        finally {
            IOUtils.closeQuietly(inputStream);
        }
    }
    
    /**
     * Reads an optional sidecar file at url plus a suffix. A missing file, an absent section, or a
     * RuntimeException while parsing each yields defaults: false, false and an empty list.
     */
    private SettingsSnapshot loadMetadata() throws IOException {
        final String metadataPath = this.url + KeywordStrings.strings[176];
        final String metadataSection = LiteralStrings.literals[305];
        final InputStream resourceStream;
        if (((resourceStream = ConfigFlags.openResource(metadataPath)) != null)) {
            final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(resourceStream));
            final SettingsSnapshot settingsSnapshot;
            try {
                if ((settingsSnapshot = (SettingsSnapshot)SkinTextureLoader.jsonReader.readTyped(metadataSection, new JsonParser().parse(bufferedReader).getAsJsonObject())) == null) {
                    return new SettingsSnapshot(false, false, new ArrayList<>());
                }
                return settingsSnapshot;
            }
            catch (RuntimeException ex) {
                // A parse failure is logged with the path, exception class and message, and
                // loading then continues with defaults.
                ShaderLogger.warn(CommandStrings.stringTable[200] + metadataPath);
                ShaderLogger.warn(FormatStrings.stringTable[29] + ex.getClass().getName() + FormatStrings.stringTable[98] + ex.getMessage());
                return new SettingsSnapshot(false, false, new ArrayList<>());
            }
            finally {
                IOUtils.closeQuietly(bufferedReader);
                IOUtils.closeQuietly(resourceStream);
            }
        }
        return new SettingsSnapshot(false, false, new ArrayList<>());
    }
    
    static {
        (SkinTextureLoader.jsonReader = new TypedJsonReader()).registerAdapter(new IntListDeserializer(), SettingsSnapshot.class);
        SkinTextureLoader.jsonReader.registerAdapter(new CurveTableDeserializer(), CurveTable.class);
        SkinTextureLoader.jsonReader.registerAdapter(new ListDataAdapter(), IndexedItemList.class);
        SkinTextureLoader.jsonReader.registerAdapter(new PayloadJsonAdapter(), TrackedNode.class);
        SkinTextureLoader.jsonReader.registerAdapter(new EntrySetDeserializer(), CollectionWrapper.class);
    }
}
