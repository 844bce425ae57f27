/*
 * Texture whose image comes from a URL, with an optional disk cache file and an optional processor
 * applied to each decoded image. write first defers to the superclass when no image is held and a
 * fallback resource exists. It then tries the cache file and otherwise starts a daemon download
 * thread, at most once per instance. loadImage fetches through the client's proxy, saves and
 * decodes the bytes, processes them and stores the result. The first size call after an image
 * arrives uploads it.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RemoteImageTexture extends ImageLoadTask {

	private String url;
	private static AtomicInteger threadCounter;
	private DeflatedChunks imageCache;
	private File cacheFile;
	private static Logger logger;
	private BufferedImage image;
	/**
	 * Set by setImage and releaseBuffer to whether an image is held.
	 */
	public Boolean loaded;
	private static Runtime runtime;
	private ImageProcessor imageProcessor;
	public boolean networkAllowed;
	/**
	 * Set once the image has been uploaded, so later size calls skip the upload.
	 */
	private boolean loading;
	private TexturedQuad pendingTask;
	/**
	 * Non-null once a download thread has been started, which stops write from starting another.
	 */
	private Thread loaderThread;

	public static void loadImage(final RemoteImageTexture texture) {
		try {
			final HttpRequest request =
				RequestDispatcher.create(texture.url, GameClient.getInstance().connectionProxy);
			final LocalizationTable response = RequestDispatcher.execute(request);
			// only 2xx responses are used
			if (response.statusCode / 100 != 2) {
				return;
			}
			final ByteArrayInputStream stream = new ByteArrayInputStream(response.payload);
			BufferedImage downloaded;
			// With a cache file, the bytes go to disk first and are decoded from there, so a later
			// write can load them without the network.
			if (texture.cacheFile != null) {
				FileUtils.copyInputStreamToFile(stream, texture.cacheFile);
				downloaded = ImageIO.read(texture.cacheFile);
			} else {
				downloaded = ImageScaler.readImage(stream);
			}
			if (texture.imageProcessor != null) {
				downloaded = texture.imageProcessor.process(downloaded);
			}
			texture.setImage(downloaded);
		} catch (Exception exception) {
			RemoteImageTexture.logger.error(
				StringPool.strings[328] + exception.getClass().getName() + StringTable2.strings[98] +
				exception.getMessage()
			);
		} finally {
			// Runs on every path, including the early return for a non-2xx status, so loaded is
			// always updated.
			texture.releaseBuffer();
		}
	}

	@Override
	public final int size() {
		// On the first call with an image, any existing resource is released and the image is
		// uploaded under the int the superclass size returns.
		if (!this.loading && this.image != null) {
			this.loading = true;
			if (this.resourceLocation != null) {
				this.release();
			}
			MipmapGenerator.uploadImage(super.size(), this.image);

		}
		return super.size();
	}

	public static void releaseBufferOf(final RemoteImageTexture texture) {
		texture.releaseBuffer();
	}

	/**
	 * Also clears a resizer processor's textureTarget once loading ends.
	 */
	private void releaseBuffer() {
		this.loaded = this.image != null;
		if (this.imageProcessor instanceof TextureResizer) {
			((TextureResizer) this.imageProcessor).textureTarget = null;
		}
	}

	public final void setImage(final BufferedImage image) {
		this.image = image;
		// The processor is reset on every new image, including null.
		if (this.imageProcessor != null) {
			this.imageProcessor.reset();
		}
		this.loaded = this.image != null;
	}

	@Override
	public final void write(final ResourceLocator locator) {
		if (this.image == null && this.resourceLocation != null) {
			super.write(locator);
		}
		if (this.loaderThread == null) {
			if (this.cacheFile != null && this.cacheFile.isFile()) {
				RemoteImageTexture.logger.debug(StringPool.strings[324], new Object[] { this.cacheFile });
				try {
					// The raw image is stored first and then replaced by the processed result.
					this.image = ImageIO.read(this.cacheFile);
					if (this.imageProcessor != null) {
						this.setImage(this.imageProcessor.process(this.image));
					}
					this.releaseBuffer();
					// A successful cache read skips the download.
					return;
				} catch (IOException ioexception) {
					// A failed read is logged, and the download still starts.
					RemoteImageTexture.logger.error(StringPool.strings[325] + this.cacheFile, ioexception);
				}
			}
			this.startDownloadThread();
		}
	}

	private void startDownloadThread() {
		// Names are a fixed prefix plus a shared counter, so each thread gets a distinct number;
		// as a daemon thread it does not keep the JVM running.
		this.loaderThread = new ImageDownloadThread(
			this, StringPool.strings[326] + RemoteImageTexture.threadCounter.incrementAndGet()
		);
		this.loaderThread.setDaemon(true);
		this.loaderThread.start();
	}

	public static boolean isDownloadAllowed(final RemoteImageTexture texture) {
		if (!texture.networkAllowed) {
			return false;
		}
		final Proxy proxy = GameClient.getInstance().connectionProxy;
		// Only direct or SOCKS connections are accepted, so an HTTP proxy blocks downloads.
		if (proxy.type() != Proxy.Type.DIRECT && proxy.type() != Proxy.Type.SOCKS) {
			return false;
		}
		return texture.url.startsWith(StringPool.strings[327]);
	}

	public RemoteImageTexture(final File cacheFile, final String url, final ResourceLocation fallbackResource,
			final ImageProcessor imageProcessor) {
		// The fallback resource goes to the superclass, and write uses it while no image is held.
		super(fallbackResource);
		this.cacheFile = cacheFile;
		this.url = url;
		this.imageProcessor = imageProcessor;
	}

	public static File getCacheFile(final RemoteImageTexture texture) {
		return texture.cacheFile;
	}

	public static void finishLoading(final RemoteImageTexture texture) {
		texture.releaseBuffer();
	}

	public static Logger getLogger() {
		return RemoteImageTexture.logger;
	}

	public static String getUrl(final RemoteImageTexture texture) {
		return texture.url;
	}

	public static ImageProcessor getImageProcessor(final RemoteImageTexture texture) {
		return texture.imageProcessor;
	}

	static {
		RemoteImageTexture.logger = LogManager.getLogger();
		RemoteImageTexture.threadCounter = new AtomicInteger(0);
		Runtime.getRuntime();
	}
}
