/*
 * Background thread that fetches the owner texture's image over HTTP and hands it back through
 * setImage. When the owner's allow check returns true it loads the image locally and returns at
 * once; otherwise it connects through the client's proxy. A successful body is decoded, optionally
 * processed, and stored on the owner. Failures are logged, and past the early return the
 * connection is closed and the owner's buffer released.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.imageio.ImageIO;

import org.apache.commons.io.FileUtils;

public final class ImageDownloadThread extends Thread {
    private RemoteImageTexture owner;

    @Override
    public final void run() {
        HttpURLConnection connection = null;
        RemoteImageTexture.getLogger().debug(StringTable.strings[11], new Object[]{RemoteImageTexture.getUrl(this.owner), RemoteImageTexture.getCacheFile(this.owner)});
        // This path returns before the try block, so the finally block and its buffer release do
        // not run here.
        if (RemoteImageTexture.isDownloadAllowed(this.owner)) {
            RemoteImageTexture.loadImage(this.owner);
            return;
        }
        try {
            connection = (HttpURLConnection) new URL(RemoteImageTexture.getUrl(this.owner)).openConnection(GameClient.getInstance().connectionProxy);
            connection.setDoInput(true);
            connection.setDoOutput(false);
            connection.connect();
            // Integer division sends every code from 200 to 299 to 2, e.g. 204 / 100 == 2, while
            // 304 gives 3.
            if (connection.getResponseCode() / 100 == 2) {
                BufferedImage image;
                // With a cache file set, the body is first written to disk and then decoded from
                // that file, so later loads can reuse it.
                if (RemoteImageTexture.getCacheFile(this.owner) != null) {
                    FileUtils.copyInputStreamToFile(connection.getInputStream(), RemoteImageTexture.getCacheFile(this.owner));
                    image = ImageIO.read(RemoteImageTexture.getCacheFile(this.owner));
                } else {
                    image = ImageIO.read(connection.getInputStream());
                }
                if (RemoteImageTexture.getImageProcessor(this.owner) != null) {
                    image = RemoteImageTexture.getImageProcessor(this.owner).process(image);
                }
                this.owner.setImage(image);
            } else if (connection.getErrorStream() != null) {
                Config2.consumeStream(connection.getErrorStream());
            }
        } catch (Exception e) {
            RemoteImageTexture.getLogger().error(StringPool.strings[328] + e.getClass().getName() + StringTable2.strings[98] + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            RemoteImageTexture.releaseBufferOf(this.owner);
        }
    }

    public ImageDownloadThread(RemoteImageTexture owner, String threadName) {
        super(threadName);
        this.owner = owner;
    }
}
