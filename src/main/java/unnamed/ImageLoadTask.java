/*
 * Reads an image for the stored resourceLocation through the given locator and uploads it under
 * this handle's id, along with two flags taken from the resource's metadata. When
 * Config2.isNvFogDistance() holds, the upload goes through TextureLoader2.loadAsync with a
 * callback built on this task; otherwise it goes straight to MipmapGenerator.uploadImage. Any
 * failure, checked or not, is rethrown unchecked.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.InputStream;

import javax.imageio.ImageIO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ImageLoadTask extends ResourceHandle {
	
	private NativeBatch nativeBatchRef;
	public ResourceLocation resourceLocation;
	
	private static Logger LOGGER = LogManager.getLogger();
	
	private PerlinNoise noise;
	
	private ShiftRegister shiftRegisterRef;
	private ItemRegistry itemRegistryRef;
	
	@Override
	public void write(ResourceLocator resourceLocation) {
      try {
         release();
         InputStream inputstream = null;

         try {
            ResourceLoader3 resource = resourceLocation.openResourcePack(this.resourceLocation);
            BufferedImage bufferedImage = ImageIO.read(inputstream = resource.openStream());
            // Both flags stay false unless the resource is ready and its metadata lookup returns a
            // snapshot. A RuntimeException from that lookup is logged, and the false defaults are
            // kept.
            boolean flag = false;
            boolean flag1 = false;

            if (resource.isReady()) {
               try {
                  SettingsSnapshot settingssnapshot = (SettingsSnapshot) resource.findResource(LiteralStrings.literals[305]);
                  if (settingssnapshot != null) {
                     flag = settingssnapshot.visible;
                     flag1 = settingssnapshot.fullscreen;
                  }
               } catch (RuntimeException runtimeexception) {
                  LOGGER.warn(ConstantStrings.strings[822] + this.resourceLocation, runtimeexception);
               }
            }

            if(Config2.isNvFogDistance()) TextureLoader2.loadAsync(getHandleId(), bufferedImage, flag, flag1, resourceLocation, this.resourceLocation, TextureLoader2.createCallback(this));
            else MipmapGenerator.uploadImage(getHandleId(), bufferedImage, flag, flag1);
         } finally {
            // The stream is still null if openResourcePack or openStream threw, so close is only
            // reached for a stream that was actually opened.
            if (inputstream != null) {
               inputstream.close();
            }
         }
      } catch (Throwable thrown) {
       	  throw sneakyThrow(thrown);
      }
	}

	public ImageLoadTask(ResourceLocation resourceLocation) {
		this.resourceLocation = resourceLocation;
	}

	// Rethrows any throwable, checked ones included, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
